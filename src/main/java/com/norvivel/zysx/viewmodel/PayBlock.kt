package com.norvivel.zysx.viewmodel

import app.network.ApiRequest
import kotlinx.coroutines.CancellableContinuation

// Sets up the request and resumes the waiting continuation with its outcome.
class PayBlock(
  private val map: Map<String, Any>,
  private val continuation: CancellableContinuation<Boolean>
) : (ApiRequest<Any>) -> Unit {
  /**
   * The same continuation receives true or false; it must not be resumed twice.
   */
  override fun invoke(requestApi: ApiRequest<Any>) {
    requestApi.execute(PayRequest(map)::invoke)
    requestApi.setOnSuccess(PaySuccess(continuation)::invoke)
    requestApi.setOnError(PayError(continuation)::invoke)
  }
}
