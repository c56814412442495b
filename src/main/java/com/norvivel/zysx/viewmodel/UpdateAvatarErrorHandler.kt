/*
 * Suspend callback that posts a failed avatar update to updateAvatarLiveData as ApiResult.Error
 * wrapping the exception.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.ApiResult

class UpdateAvatarErrorHandler(private val viewModel: UserViewModel) : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        viewModel.updateAvatarLiveData.value = ApiResult.Error(exception)
    }
}
