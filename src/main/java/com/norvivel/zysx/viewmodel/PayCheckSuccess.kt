/*
 * Resumes the waiting continuation with true once the collection pay check succeeds, ignoring the
 * payload.
 */
package com.norvivel.zysx.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PayCheckSuccess(private val continuation: CancellableContinuation<Boolean>) {
  suspend operator fun invoke(it: Any?) {
    continuation.resume(true)
  }
}
