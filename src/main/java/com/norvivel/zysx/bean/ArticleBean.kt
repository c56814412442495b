package com.norvivel.zysx.bean

/**
 * 文章的响应结构
 * @ClassName ArticleBean
 */
data class ArticleBean(
    val id: String = ""
)
