/*
 * Configures an ApiRequest to run UpdateAvatarCall with the map; on success the avatar is stored
 * in the session profile, and both outcomes reach updateAvatarLiveData.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiRequest

class UpdateAvatarRequestBlock(
    private val map: Map<String, String>,
    private val avatar: String, private val viewModel: UserViewModel
) : (ApiRequest<Any>) -> Unit {
    override fun invoke(requestApi: ApiRequest<Any>) {
        requestApi.execute(UpdateAvatarCall(map))
        requestApi.setOnSuccess(UpdateAvatarSuccessHandler(avatar, viewModel))
        requestApi.setOnError(UpdateAvatarErrorHandler(viewModel))
    }
}
