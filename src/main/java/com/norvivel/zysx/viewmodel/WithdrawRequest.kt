package com.norvivel.zysx.viewmodel

import kotlinx.coroutines.CancellableContinuation
import app.network.ApiRequest

/** Resumes the waiting withdraw call with true on success and false on error. */
class WithdrawRequest(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<Boolean>
) : (ApiRequest<Any>) -> Unit {
    override fun invoke(requestApi: ApiRequest<Any>) {
        requestApi.execute { withdrawApiCall(map) }
        requestApi.setOnSuccess {
            withdrawOnSuccess(continuation, it)
        }
        // Unlike PlaceOrderBlock, errors never throw here; the caller gets false.
        requestApi.setOnError {
            withdrawOnError(continuation, it)
        }
    }
}
