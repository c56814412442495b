/*
 * Middle of the nested entity tree: code, name and a nullable list of CustomCountryEntity.
 */
package com.norvivel.zysx.bean

data class CustomCityEntity(
    val areaList: List<CustomCountryEntity>? = null,
    val code: String = "",
    val name: String = ""
)
