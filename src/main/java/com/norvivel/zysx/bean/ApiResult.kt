/*
 * Holds a call outcome: Success with optional data, or Error wrapping an ApiException.
 */
package com.norvivel.zysx.bean

sealed class ApiResult<out T> {
    data class Success<T>(val data: T? = null) : ApiResult<T>()
    data class Error(val exception: ApiException) : ApiResult<Nothing>()
}
