package com.norvivel.zysx.bean

/**
 * @Description: 收款人信息
 */
data class PayeeInfoBean(
        val nickname:String = ""
)
