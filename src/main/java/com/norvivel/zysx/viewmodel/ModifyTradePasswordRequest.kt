/*
 * A suspend function object that sends its field map to the API service's updateTradePassword call
 * and returns the untyped response.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import com.norvivel.zysx.bean.ResponseBean

class ModifyTradePasswordRequest(private val map: MutableMap<String, String>) : (suspend () -> ResponseBean<Any>) {
    override suspend operator fun invoke(): ResponseBean<Any> {
        return ApiClient.instance.apiService.updateTradePassword(map)
    }
}
