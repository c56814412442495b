/*
 * Sets up an ApiRequest for a login-password change. The call to run is a
 * ModifyLoginPasswordRequest over the field map, and both handlers publish to
 * modifyLoginPasswordLiveData.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiRequest

class ModifyLoginPasswordRequestBlock(
    private val map: MutableMap<String, String>,
    private val viewModel: UserViewModel
) : (ApiRequest<Any>) -> Unit {
    override fun invoke(requestApi: ApiRequest<Any>) {
        requestApi.execute(ModifyLoginPasswordRequest(map))
        requestApi.setOnSuccess(ModifyLoginPasswordSuccessHandler(viewModel))
        requestApi.setOnError(ModifyLoginPasswordErrorHandler(viewModel))
    }
}
