/*
 * A plain holder of three integer counters, each defaulting to zero.
 */
package com.norvivel.zysx.bean

data class TaskCompleteBean(
    val current: Int = 0,
    val total: Int = 0,
    val finish: Int = 0
)
