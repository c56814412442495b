/*
 * Handles fetched user info by saving a non-null bean to the user session and then publishing the
 * bean on userInfoLiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.UserInfoBean
import session.UserSession

class UserInfoSuccessHandler(private val viewModel: UserViewModel) :
    suspend (UserInfoBean?) -> Unit {
    override suspend operator fun invoke(bean: UserInfoBean?) {
        // A null bean skips the save but is still published, so observers receive null.
        bean?.let {
            UserSession.instance.saveUserInfo(it)
        }
        viewModel.userInfoLiveData.value = bean
    }


}
