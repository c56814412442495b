package com.norvivel.zysx.viewmodel

import app.network.ApiRequest
import kotlinx.coroutines.CancellableContinuation

// Sets up the request and resumes the waiting continuation with its outcome.
class PayCheckBlock(
  private val map: Map<String, Any>,
  private val continuation: CancellableContinuation<Boolean>
) : (ApiRequest<Any>) -> Unit {
  /**
   * Success and error share one continuation, and the waiting caller receives the Boolean from
   * whichever runs.
   */
  override fun invoke(requestApi: ApiRequest<Any>) {
    requestApi.execute(PayCheckRequest(map)::invoke)
    requestApi.setOnSuccess(PayCheckSuccess(continuation)::invoke)
    requestApi.setOnError(PayCheckError(continuation)::invoke)
  }
}
