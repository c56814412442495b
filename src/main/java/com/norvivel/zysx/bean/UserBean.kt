/*
 * Pairs a user id with an optional profile that defaults to null.
 */
package com.norvivel.zysx.bean

data class UserBean(
    val id: String = "",
    val profile: ProfileBean? = null
)
