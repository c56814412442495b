/*
 * Sends the map unchanged to the collection order payment service call and returns its response.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import com.norvivel.zysx.bean.ResponseBean

class PayRequest(private val map: Map<String, Any>) {
  suspend operator fun invoke(): ResponseBean<Any> = ApiClient.service().payCollectionOrder(map)
}
