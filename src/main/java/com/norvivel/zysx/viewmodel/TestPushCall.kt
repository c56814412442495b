/*
 * Suspend call to the API service's testPushNotice endpoint that returns its ResponseBean.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import com.norvivel.zysx.bean.ResponseBean

class TestPushCall : suspend () -> ResponseBean<Any> {
    override suspend fun invoke(): ResponseBean<Any> {
        return ApiClient.getInstance().apiService.testPushNotice()
    }
}
