/*
 * Holds a system notice's full content together with its title, type label and timestamp.
 */
package com.norvivel.zysx.bean

data class SystemNoticeDetailBean(
    val content: String = "",
    val created_at: String = "",
    val title: String = "",
    val type_display: String = ""
)
