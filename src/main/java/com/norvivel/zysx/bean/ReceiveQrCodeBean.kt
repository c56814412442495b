/*
 * Carries a receiving QR code key and its remaining collectible amount.
 */
package com.norvivel.zysx.bean

data class ReceiveQrCodeBean(
    val key: String = "",//二维码地址
    val remaining_amount: Double = 0.0,//剩余收款金额
)
