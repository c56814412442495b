/*
 * Holds the daily order limit, finished and remaining counts, and today's contributable value.
 */
package com.norvivel.zysx.bean

data class RemainTaskBean(
    val daily_limit_count: Int = 0,//每日订单限制
    val finished_count: Int = 0,//完成订单数量
    val remaining_count: Int = 0,//剩余订单数量
    val contribute_value: String = "",//今日可贡献价值
)
