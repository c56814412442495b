package com.norvivel.zysx.bean

/**
 * 手续费统计结果
 * @ClassName CompositeStatisticsBean
 */
data class CompositeStatisticsBean(
    val exchange_fee: String = "",
    val withdraw_fee: String = ""
)
