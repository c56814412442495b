/*
 * Handles a successful login by publishing the result on loginLiveData, storing the token in the
 * user session and then posting an EventBean.
 */
package com.norvivel.zysx.viewmodel

import app.core.EventBusHelper
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.LoginBean
import session.UserSession

class LoginSuccessHandler(private val viewModel: UserViewModel) :
    suspend (LoginBean?) -> Unit {
    override suspend operator fun invoke(bean: LoginBean?) {
        viewModel.loginLiveData.value = ApiResult.Success(bean)
        // If the bean or its token is null, an empty string is saved instead.
        UserSession.instance.saveToken(bean?.token ?: "")
        EventBusHelper.instance.postEvent(EventBean(1, true))

    }

}
