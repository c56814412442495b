/*
 * When a user-info request fails, ignores the exception and sets userInfoLiveData to null.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException

class UserInfoErrorHandler(private val viewModel: UserViewModel) :
    suspend (ApiException) -> Unit {
    override suspend operator fun invoke(exception: ApiException) {
        viewModel.userInfoLiveData.value = null
    }

}
