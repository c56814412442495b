/*
 * Suspending callback that writes fetched price info into priceInfoLiveData; setting a LiveData
 * value this way requires the main thread.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.PriceInfoBean

class StorePriceInfo(private val viewModel: TransferViewModel) : suspend (PriceInfoBean) -> Unit {
    override suspend fun invoke(bean: PriceInfoBean) {
        viewModel.priceInfoLiveData.value = bean
    }
}
