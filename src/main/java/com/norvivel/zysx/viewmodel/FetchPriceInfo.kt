/*
 * Suspending function object that fetches custom market price info from the API service and
 * returns the wrapped response.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import com.norvivel.zysx.bean.PriceInfoBean
import com.norvivel.zysx.bean.ResponseBean

class FetchPriceInfo : suspend () -> ResponseBean<PriceInfoBean> {
    override suspend fun invoke(): ResponseBean<PriceInfoBean> {
        return ApiClient.apiService.getCustomMarketInfo()
    }
}
