/*
 * Suspending function object that loads the collection configuration from the API service and
 * returns it inside a response bean.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import com.norvivel.zysx.bean.ReceiveQrCodeBean
import com.norvivel.zysx.bean.ResponseBean

class FetchReceiveQrCodeConfig : suspend () -> ResponseBean<ReceiveQrCodeBean> {
    override suspend fun invoke(): ResponseBean<ReceiveQrCodeBean> {
        return ApiClient.apiService.getCollectionConfig()
    }
}
