package com.norvivel.zysx.bean

/**
 * 收藏资讯
 * @ClassName CollectGssBean
 */
data class CollectGssBean(
    val status: Boolean = false
)
