/*
 * Configures an ApiRequest that sends the map to createMallTransfer and turns the outcome into a
 * Boolean for a caller suspended on the continuation.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import app.network.ApiRequest
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestMallTransfer(private val map: Map<String, Any>, private val continuation: CancellableContinuation<Boolean>) : (ApiRequest<Any>) -> Unit {

    override fun invoke(requestApi: ApiRequest<Any>) {
        // The map goes to createMallTransfer as given; this class adds and checks no fields.
        requestApi.execute {
            ApiClient.apiService.createMallTransfer(map)
        }
        // The suspended caller is resumed with whether the request succeeded
        requestApi.onSuccess {
            continuation.resume(true)
        }
        requestApi.onError {
            continuation.resume(false)
        }
    }
}
