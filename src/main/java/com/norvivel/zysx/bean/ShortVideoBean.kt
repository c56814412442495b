/*
 * Holds one short-video identifier, which defaults to an empty string.
 */
package com.norvivel.zysx.bean

data class ShortVideoBean(
    val id: String = "",
)
