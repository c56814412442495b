/*
 * A data holder in which only status is var, so it can change after construction.
 */
package com.norvivel.zysx.bean

data class TaskRecordBean(
    val finished_at: String = "",//完成时间,
    val id: String = "",
    val number: Double = 0.0,//金额,
    var status: Int = 0
)
