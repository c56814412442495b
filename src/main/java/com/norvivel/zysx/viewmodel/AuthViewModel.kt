/*
 * Turns two callback-style network requests into suspend functions that return true when the
 * request succeeds and false when it fails. Callers can await the result of the verification call
 * or the verification payment fetch in ordinary sequential code, with no callbacks.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network.ApiClient
import app.network.requestInViewModelScope
import kotlin.coroutines.resume

class AuthViewModel : ViewModel() {

    suspend fun auth(username: String, id: String): Boolean {

        return suspendCancellableCoroutine { cancellableContinuation ->
            val map = mapOf("real_name" to username, "id_card" to id)
            requestInViewModelScope<Any> {
                execute { ApiClient.apiService.verifyFaceRecognition(map) }
                setOnSuccess { any ->
                    cancellableContinuation.resume(true)
                }
                // An error resumes with false instead of throwing, so the caller never gets an
                // exception from a failed request.
                setOnError { exception ->
                    cancellableContinuation.resume(false)
                }
            }
        }

    }

    suspend fun suspendPay1Gs(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            requestInViewModelScope<Any> {
                execute { ApiClient.apiService.getFaceVerificationPay() }
                setOnSuccess { data ->
                    continuation.resume(true)
                }
                setOnError { exception ->
                    continuation.resume(false)
                }
            }
        }
    }
}
