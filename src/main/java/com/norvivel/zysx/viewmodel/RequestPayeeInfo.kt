/*
 * Configures an ApiRequest that looks up the payee for the given key and, on success, publishes
 * the returned bean to the view model's payeeLiveData.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import app.network.ApiRequest
import com.norvivel.zysx.bean.PayeeBean

class RequestPayeeInfo(private val key: String, private val viewModel: TransferViewModel) : (ApiRequest<PayeeBean>) -> Unit {

    override fun invoke(requestApi: ApiRequest<PayeeBean>) {
        requestApi.execute {
            ApiClient.apiService.getPayee(key)
        }
        requestApi.onSuccess { bean ->
            viewModel.payeeLiveData.value = bean
        }
    }
}
