/*
 * Holds one flow record. Any field can be omitted because each has a default.
 */
package com.norvivel.zysx.bean

/**
 * number is a Double, but lock_num and over_num are kept as Strings.
 */
data class FlowBean(
    val created_at: String = "",
    val lock_num: String = "",
    val number: Double = 0.00,
    val opt_type: Int = 0,
    val opt_type_display: String = "",
    val over_num: String = "",
    val target_id: String = "",
    val target_type_display: String = "",
    val type_display: String = ""
)
