package com.norvivel.zysx.bean

/**
 * Event carrying a code and optional data.
 */
data class EventBean(
    val code: Int,
    val data: Any? = null
)
