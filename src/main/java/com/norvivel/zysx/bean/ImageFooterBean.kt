/*
 * Marks a footer row for a multi-type adapter by using itemType 2.
 */
package com.norvivel.zysx.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ImageFooterBean(
    override val itemType: Int = 2
) : MultiItemEntity
