/*
 * Resumes the withdraw continuation with true whenever the request succeeds.
 */
package com.norvivel.zysx.viewmodel

import kotlinx.coroutines.CancellableContinuation

fun withdrawOnSuccess(continuation: CancellableContinuation<Boolean>, it: Any?) {
    continuation.resumeWith(Result.success(true))
}
