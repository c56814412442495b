/*
 * Suspend callback storing a successful SMS response in smsLiveData as ApiResult.Success.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult

class SendSmsSuccessHandler(private val viewModel: UserViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        viewModel.smsLiveData.value = ApiResult.Success(result)
    }
}
