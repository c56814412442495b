/*
 * Handles a failed collection pay check by resuming the shared continuation with false and
 * discarding the exception's details.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PayCheckError(private val continuation: CancellableContinuation<Boolean>) {
  suspend operator fun invoke(e: ApiException) {
    continuation.resume(false)
  }
}
