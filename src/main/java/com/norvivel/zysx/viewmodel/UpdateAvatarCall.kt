/*
 * Suspend call that passes the map to the API service's updateAvatar endpoint and returns its
 * ResponseBean.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import com.norvivel.zysx.bean.ResponseBean

class UpdateAvatarCall(private val map: Map<String, String>) : suspend () -> ResponseBean<Any> {
    override suspend fun invoke(): ResponseBean<Any> {
        return ApiClient.getInstance().apiService.updateAvatar(map)
    }
}
