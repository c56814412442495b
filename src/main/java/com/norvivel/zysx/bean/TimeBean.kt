package com.norvivel.zysx.bean

/**
 * A time split into three parts, each defaulting to zero.
 */
data class TimeBean(
    val hour: Int = 0,//返回时,
    val minute: Int = 0,//分,
    val second: Int = 0 //秒,
    )
