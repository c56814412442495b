/*
 * Sends the map unchanged to the place order service call and returns a response typed to
 * PlaceOrderBean.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import com.norvivel.zysx.bean.PlaceOrderBean
import com.norvivel.zysx.bean.ResponseBean

class PlaceOrderRequest(private val map: Map<String, Any>) {
  suspend operator fun invoke(): ResponseBean<PlaceOrderBean> = ApiClient.service().placeOrder(map)
}
