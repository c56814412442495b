/*
 * Leaf of the nested entity tree: only code and name, each defaulting to empty.
 */
package com.norvivel.zysx.bean

data class CustomCountryEntity(
    val code: String = "",
    val name: String = ""
)
