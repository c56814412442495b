package com.norvivel.zysx.viewmodel

import app.network.ApiRequest
import kotlinx.coroutines.CancellableContinuation

// Sets up the request and resumes the waiting continuation with its outcome.
class MallTransferCheckBlock(
  private val map: Map<String, Any>,
  private val continuation: CancellableContinuation<Boolean>
) : (ApiRequest<Any>) -> Unit {
  /**
   * Each callback resumes the same continuation, and resuming it a second time throws
   * IllegalStateException.
   */
  override fun invoke(requestApi: ApiRequest<Any>) {
    requestApi.execute(MallTransferCheckRequest(map)::invoke)
    requestApi.setOnSuccess(MallTransferCheckSuccess(continuation)::invoke)
    requestApi.setOnError(MallTransferCheckError(continuation)::invoke)
  }
}
