/*
 * Reports a failed trade-password change by wrapping the ApiException in ApiResult.Error and
 * publishing it on modifyTradePasswordLiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.ApiResult

class ModifyTradePasswordErrorHandler(private val viewModel: UserViewModel) :
    suspend (ApiException) -> Unit {
    override suspend operator fun invoke(exception: ApiException) {
        viewModel.modifyTradePasswordLiveData.value = ApiResult.Error(exception)
    }

}
