/*
 * Configures an ApiRequest that sends the map to convertGsToGss and turns the outcome into a
 * Boolean for a caller suspended on the continuation.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import app.network.ApiRequest
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestGsToGss(private val map: Map<String, Any>, private val continuation: CancellableContinuation<Boolean>) : (ApiRequest<Any>) -> Unit {

    override fun invoke(requestApi: ApiRequest<Any>) {
        requestApi.execute {
            ApiClient.apiService.convertGsToGss(map)
        }
        // The suspended caller is resumed with whether the request succeeded
        requestApi.onSuccess {
            continuation.resume(true)
        }
        // Failure resumes with false rather than an exception, so the caller branches on the value
        // instead of catching.
        requestApi.onError {
            continuation.resume(false)
        }
    }
}
