package com.norvivel.zysx.viewmodel

import app.session.UserSession
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.ProfileBean
import com.norvivel.zysx.bean.UserBean

class UpdateAvatarSuccessHandler(private val avatar: String, private val viewModel: UserViewModel) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val user: UserBean? = UserSession.getInstance().current.user
        val profile: ProfileBean? = user?.profile
        // Set before save(), which receives the session's current value; skipped when user or
        // profile is null.
        profile?.avatar = avatar
        val current = UserSession.getInstance().current
        UserSession.getInstance().save(current)
        viewModel.updateAvatarLiveData.value = ApiResult.Success(result)
    }
}
