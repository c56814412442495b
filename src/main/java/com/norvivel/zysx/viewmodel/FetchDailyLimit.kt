package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import com.norvivel.zysx.bean.DailyLimitBean
import com.norvivel.zysx.bean.ResponseBean

/**
 * Suspend producer for an ApiRequest execute step; returns the daily limit of the given type.
 */
class FetchDailyLimit(private val type: String) : suspend () -> ResponseBean<DailyLimitBean> {
    override suspend fun invoke(): ResponseBean<DailyLimitBean> {
        return ApiClient.apiService.getDailyLimit(type)
    }
}
