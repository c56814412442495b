/*
 * Sets up an ApiRequest for login. It gives the request a LoginRequest over the field map as the
 * call to run, plus success and error handlers that publish to the view model.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiRequest
import com.norvivel.zysx.bean.LoginBean

class LoginRequestBlock(
    private val map: MutableMap<String, String>,
    private val viewModel: UserViewModel
) : (ApiRequest<LoginBean>) -> Unit {
    override fun invoke(requestApi: ApiRequest<LoginBean>) {
        requestApi.execute(LoginRequest(map))
        requestApi.setOnSuccess(LoginSuccessHandler(viewModel))
        requestApi.setOnError(LoginErrorHandler(viewModel))
    }
}
