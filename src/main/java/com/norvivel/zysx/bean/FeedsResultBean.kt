/*
 * Carries a load's data, its feed items and any ApiException together.
 */
package com.norvivel.zysx.bean

data class FeedsResultBean<T, F>(
    val loadMethod: LoadMethod,
    val minSize: Int = 0,
    val data: T? = null,
    val feeds: MutableList<F> = mutableListOf(),
    val apiException: ApiException? = null
)
