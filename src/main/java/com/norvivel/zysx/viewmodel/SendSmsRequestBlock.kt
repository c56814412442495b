/*
 * Configures an ApiRequest for sending an SMS: executes SendSmsCall with the map and routes
 * success and error to handlers writing smsLiveData.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiRequest

class SendSmsRequestBlock(private val map: Map<String, Any>, private val viewModel: UserViewModel) :
    (ApiRequest<Any>) -> Unit {
    override fun invoke(requestApi: ApiRequest<Any>) {
        requestApi.execute(SendSmsCall(map))
        requestApi.setOnSuccess(SendSmsSuccessHandler(viewModel))
        requestApi.setOnError(SendSmsErrorHandler(viewModel))
    }
}
