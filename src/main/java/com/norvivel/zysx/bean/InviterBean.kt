package com.norvivel.zysx.bean

/**
 *@t Description : 上级或下级信息
 */
data class InviterBean(val mobile: String = "",
                       val nickname: String = "")
