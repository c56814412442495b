/*
 * Carries only a nickname, which defaults to an empty string.
 */
package com.norvivel.zysx.bean

data class OrderProfileBean(
        val nickname:String = ""
)
