/*
 * Suspends on the withdraw endpoint, returning the ResponseBean that WithdrawRequest executes.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ResponseBean
import app.network.ApiClient

suspend fun withdrawApiCall(map: Map<String, Any>): ResponseBean<Any> =
    ApiClient.apiService().withdraw(map)
