/*
 * Configures an ApiRequest for registration: passes RegisterRequest built from the map to execute,
 * then attaches handlers that post success or error to registerLiveData.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiRequest

class RegisterRequestBlock(private val map: MutableMap<String, String>, private val viewModel: UserViewModel) :
    (ApiRequest<Any>) -> Unit {
    override fun invoke(requestApi: ApiRequest<Any>) {
        requestApi.execute(RegisterRequest(map))
        requestApi.setOnSuccess(RegisterSuccessHandler(viewModel))
        requestApi.setOnError(RegisterErrorHandler(viewModel))
    }
}
