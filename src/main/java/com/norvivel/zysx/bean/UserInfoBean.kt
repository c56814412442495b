package com.norvivel.zysx.bean

/**
 * user and inviter may be null; invitation_link falls back to empty.
 */
data class UserInfoBean(
    val invitation_link: String = "",
    val user: UserBean? = null,
    val inviter: InviterBean? = null,
    // Read by the session-expiry check in UserViewModel.getUserInfo; exp_time in unix seconds.
    val access_token: String? = null,
    val exp_time: Long? = null
)
