package com.norvivel.zysx.bean

/**
 * @description 我的item
 */
data class MineItemBean(val image: Int = 0,
                        val title: Int = 0,
                        var count: Int = 0)
