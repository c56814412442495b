package com.norvivel.zysx.bean

/**
 * user and inviter may be null; invitation_link falls back to empty.
 */
data class UserInfoBean(
    val invitation_link: String = "",
    val user: UserBean? = null,
    val inviter: InviterBean? = null
)
