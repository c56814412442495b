/*
 * Sends the map unchanged to the collection pay check service call and returns its response.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import com.norvivel.zysx.bean.ResponseBean

class PayCheckRequest(private val map: Map<String, Any>) {
  suspend operator fun invoke(): ResponseBean<Any> = ApiClient.service().checkCollectionPay(map)
}
