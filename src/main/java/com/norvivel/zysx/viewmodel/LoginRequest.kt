/*
 * A suspend function object that, when invoked, sends its field map to the API service's
 * passwordLogin call and returns the response.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiClient
import com.norvivel.zysx.bean.LoginBean
import com.norvivel.zysx.bean.ResponseBean

class LoginRequest(private val map: MutableMap<String, String>) : (suspend () -> ResponseBean<LoginBean>) {
    override suspend operator fun invoke(): ResponseBean<LoginBean> {
        return ApiClient.instance.apiService.passwordLogin(map)
    }
}
