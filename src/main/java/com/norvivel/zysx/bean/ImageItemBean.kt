/*
 * Holds one image url as an adapter row with itemType 1.
 */
package com.norvivel.zysx.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType 1 keeps these rows apart from ImageFooterBean, which uses 2.
 */
data class ImageItemBean(
    val url: String,
    override val itemType: Int = 1
) : MultiItemEntity
