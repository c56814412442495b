/*
 * Holds one task entry; every field has a default, so all may be omitted.
 */
package com.norvivel.zysx.bean

data class TaskBean(
    val number: Double = 0.0,
    val status: Int = 0,
    val task_date: String = ""
)
