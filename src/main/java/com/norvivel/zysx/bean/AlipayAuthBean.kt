package com.norvivel.zysx.bean

/**
 * 支付宝
 * @ClassName AlipayAuthBean
 */
data class AlipayAuthBean(
    val authUrl: String = "",
    val bizCode: String = "",
    val certifyId: String = ""
)
