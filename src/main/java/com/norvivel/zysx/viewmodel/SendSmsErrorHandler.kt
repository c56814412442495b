/*
 * Suspend callback that posts a failed SMS request to smsLiveData as ApiResult.Error wrapping the
 * exception.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.ApiResult

class SendSmsErrorHandler(private val viewModel: UserViewModel) : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        viewModel.smsLiveData.value = ApiResult.Error(exception)
    }
}
