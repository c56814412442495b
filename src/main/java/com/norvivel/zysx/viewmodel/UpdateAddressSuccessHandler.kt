/*
 * Handles a successful address update: sets area_code on the session profile, saves the session's
 * user info, then posts the raw result to addressLiveData.
 */
package com.norvivel.zysx.viewmodel

import session.UserSession
import com.norvivel.zysx.bean.ProfileBean
import com.norvivel.zysx.bean.UserBean

class UpdateAddressSuccessHandler(private val code: String, private val viewModel: UserViewModel) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val user: UserBean? = UserSession.instance.getUserInfo().user
        val profile: ProfileBean? = user?.profile
        // Skipped when user or profile is null.
        profile?.area_code = code
        val current = UserSession.instance.getUserInfo()
        UserSession.instance.saveUserInfo(current)
        viewModel.addressLiveData.value = result
    }
}
