/*
 * Publishes a successful login-password change on modifyLoginPasswordLiveData as
 * ApiResult.Success, carrying whatever payload came back.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult

class ModifyLoginPasswordSuccessHandler(private val viewModel: UserViewModel) :
    suspend (Any?) -> Unit {
    override suspend operator fun invoke(result: Any?) {
        viewModel.modifyLoginPasswordLiveData.value = ApiResult.Success(result)
    }
}
