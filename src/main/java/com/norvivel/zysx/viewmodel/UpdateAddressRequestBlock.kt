/*
 * Configures an ApiRequest to run UpdateAddressCall with the map; on success the handler writes
 * code into the session profile and posts the result.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiRequest

class UpdateAddressRequestBlock(
    private val map: Map<String, String>,
    private val code: String, private val viewModel: UserViewModel
) : (ApiRequest<Any>) -> Unit {
    override fun invoke(requestApi: ApiRequest<Any>) {
        requestApi.execute(UpdateAddressCall(map))
        requestApi.setOnSuccess(UpdateAddressSuccessHandler(code, viewModel))
    }
}
