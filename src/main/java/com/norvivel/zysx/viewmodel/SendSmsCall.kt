/*
 * Suspend call that passes the map to the API service's sendSms endpoint and returns its
 * ResponseBean.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import com.norvivel.zysx.bean.ResponseBean

class SendSmsCall(private val map: Map<String, Any>) : suspend () -> ResponseBean<Any> {
    override suspend fun invoke(): ResponseBean<Any> {
        return ApiClient.getInstance().apiService.sendSms(map)
    }
}
