package com.norvivel.zysx.viewmodel

import session.UserSession
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.ProfileBean
import com.norvivel.zysx.bean.UserBean

class UpdateAvatarSuccessHandler(private val avatar: String, private val viewModel: UserViewModel) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val user: UserBean? = UserSession.instance.getUserInfo().user
        val profile: ProfileBean? = user?.profile
        // Set before saveUserInfo(), which receives the session's current value; skipped when user or
        // profile is null.
        profile?.avatar = avatar
        val current = UserSession.instance.getUserInfo()
        UserSession.instance.saveUserInfo(current)
        viewModel.updateAvatarLiveData.value = ApiResult.Success(result)
    }
}
