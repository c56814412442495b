/*
 * Resumes the waiting continuation with true once the collection order payment succeeds, ignoring
 * the payload.
 */
package com.norvivel.zysx.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PaySuccess(private val continuation: CancellableContinuation<Boolean>) {
  suspend operator fun invoke(it: Any?) {
    continuation.resume(true)
  }
}
