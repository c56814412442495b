/*
 * Plain data holder whose fields default to empty strings or zeros.
 */
package com.norvivel.zysx.bean

data class DailyLimitBean(
    val amount: String = "",
    val rate: Double = 0.0,
    val rate2: Double = 0.0,
    val status: Int = 0,
    val used: String = ""
)
