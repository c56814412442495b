/*
 * Holds a system notice's list summary: identifier, title, type label and creation time.
 */
package com.norvivel.zysx.bean

data class SystemNoticeBean(
    val created_at: String = "",
    val id: String = "",
    val title: String = "",
    val type_display: String = ""
)
