/*
 * Resumes the withdraw continuation with false, turning an error into a plain result.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import kotlinx.coroutines.CancellableContinuation

fun withdrawOnError(continuation: CancellableContinuation<Boolean>, it: ApiException) {
    continuation.resumeWith(Result.success(false))
}
