/*
 * Adapts a callback-based ApiRequest to a suspended coroutine by sending the map to placeOrder and
 * resuming the continuation from whichever handler fires.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.PlaceOrderBean
import kotlinx.coroutines.CancellableContinuation
import app.network.ApiClient
import app.network.ApiRequest
import kotlin.coroutines.resumeWithException

class PlaceOrderBlock(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<PlaceOrderBean?>
) : (ApiRequest<PlaceOrderBean>) -> Unit {
    override fun invoke(requestApi: ApiRequest<PlaceOrderBean>) {
        requestApi.execute { ApiClient.apiService().placeOrder(map) }
        requestApi.setOnSuccess {
            continuation.resumeWith(Result.success(it))
        }
        // An error is rethrown in the awaiting coroutine, whereas the withdraw flow turns failure
        // into false.
        requestApi.setOnError {
            continuation.resumeWithException(it)
        }
    }
}
