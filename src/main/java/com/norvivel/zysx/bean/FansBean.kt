/*
 * Holds one fan's profile and counters. Every property has a default, so FansBean() with no
 * arguments is valid.
 */
package com.norvivel.zysx.bean

/**
 * The three counts and the two league values are Strings, while g_level and active_num are Ints.
 */
data class FansBean(
    val nickname: String = "",
    val mobile: String = "",
    val created_at: String = "",
    val avatar: String = "",
    val has_id_card: Boolean = false,
    val g_level: Int = 0,
    val active_num: Int = 0,
    val league_users_count: String = "",
    val league_active_num: String = "",
    val fans_count: String = "",
    val valid_fans_count: String = ""
)
