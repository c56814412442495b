/*
 * Reports a failed login by wrapping the ApiException in ApiResult.Error and publishing it on the
 * view model's loginLiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.ApiResult

class LoginErrorHandler(private val viewModel: UserViewModel) :
    suspend (ApiException) -> Unit {
    override suspend operator fun invoke(exception: ApiException) {
        viewModel.loginLiveData.value = ApiResult.Error(exception)
    }

}
