/*
 * Resumes the continuation with the received PlaceOrderBean, so a non-null result means success
 * and null comes from PlaceOrderError.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.PlaceOrderBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PlaceOrderSuccess(private val continuation: CancellableContinuation<PlaceOrderBean?>) {
  suspend operator fun invoke(it: PlaceOrderBean) {
    continuation.resume(it)
  }
}
