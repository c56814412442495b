/*
 * Suspend callback that publishes a failed registration to the view model's registerLiveData as
 * ApiResult.Error wrapping the exception.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.ApiResult

class RegisterErrorHandler(private val viewModel: UserViewModel) : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        viewModel.registerLiveData.value = ApiResult.Error(exception)
    }
}
