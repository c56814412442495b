/*
 * Holds an integer image, a count and a name, with zero or empty defaults.
 */
package com.norvivel.zysx.bean

data class TodayTaskFeedsBean(val image: Int = 0, val count: Int = 0, val name: String = "")
