/*
 * Reports a failed login-password change by wrapping the ApiException in ApiResult.Error and
 * publishing it on modifyLoginPasswordLiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.ApiResult

class ModifyLoginPasswordErrorHandler(private val viewModel: UserViewModel) :
    suspend (ApiException) -> Unit {
    override suspend operator fun invoke(exception: ApiException) {
        viewModel.modifyLoginPasswordLiveData.value = ApiResult.Error(exception)
    }

}
