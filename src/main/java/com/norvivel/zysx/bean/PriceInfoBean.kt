/*
 * Carries today's U price and GSS price, both defaulting to zero.
 */
package com.norvivel.zysx.bean

data class PriceInfoBean(
    val today_price: Double = 0.0,//今日U价
    val today_gss_price: Double = 0.0,//今日GSS价
)
