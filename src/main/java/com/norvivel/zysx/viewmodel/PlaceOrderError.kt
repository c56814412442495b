/*
 * Resumes the order continuation with null when placing the order fails, so the caller sees null
 * instead of an exception.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.PlaceOrderBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PlaceOrderError(private val continuation: CancellableContinuation<PlaceOrderBean?>) {
  suspend operator fun invoke(e: ApiException) {
    continuation.resume(null)
  }
}
