package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.DailyLimitBean

/**
 * Success handler; it stores the bare DailyLimitBean on the view model.
 */
class StoreDailyLimit(private val viewModel: TransferViewModel) : suspend (DailyLimitBean?) -> Unit {
    override suspend fun invoke(bean: DailyLimitBean?) {
        viewModel.dailyLimitLiveData.value = bean
    }
}
