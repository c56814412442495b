/*
 * Sends the map unchanged to the mall transfer check service call and returns its response.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import com.norvivel.zysx.bean.ResponseBean

class MallTransferCheckRequest(private val map: Map<String, Any>) {
  suspend operator fun invoke(): ResponseBean<Any> = ApiClient.service().checkMallTransfer(map)
}
