/*
 * Suspend callback that stores a successful registration result in registerLiveData as
 * ApiResult.Success.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult

class RegisterSuccessHandler(private val viewModel: UserViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        viewModel.registerLiveData.value = ApiResult.Success(result)
    }
}
