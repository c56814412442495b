/*
 * Suspending callback that writes the collection config into receiveQrCodeLiveData; setting a
 * LiveData value this way must happen on the main thread.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ReceiveQrCodeBean

class StoreReceiveQrCodeConfig(private val viewModel: TransferViewModel) : suspend (ReceiveQrCodeBean) -> Unit {
    override suspend fun invoke(bean: ReceiveQrCodeBean) {
        viewModel.receiveQrCodeLiveData.value = bean
    }
}
