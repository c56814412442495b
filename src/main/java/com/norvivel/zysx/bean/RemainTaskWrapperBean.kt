/*
 * Groups optional per-category task records, each null when that category is absent.
 */
package com.norvivel.zysx.bean

data class RemainTaskWrapperBean(
    val ad_video: RemainTaskBean? = null,
    val article: RemainTaskBean? = null,
    val short_video: RemainTaskBean? = null,
    val walk: RemainTaskBean? = null,
)
