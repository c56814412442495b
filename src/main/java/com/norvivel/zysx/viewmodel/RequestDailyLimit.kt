/*
 * Configures a daily-limit ApiRequest: FetchDailyLimit performs the call for the given type, and
 * StoreDailyLimit passes success results to the view model.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.DailyLimitBean
import app.network.ApiRequest

class RequestDailyLimit(private val type: String, private val viewModel: TransferViewModel) : (ApiRequest<DailyLimitBean>) -> Unit {
    override fun invoke(requestApi: ApiRequest<DailyLimitBean>) {
        requestApi.execute(FetchDailyLimit(type))
        requestApi.setOnSuccess(StoreDailyLimit(viewModel))
    }
}
