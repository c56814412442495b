/*
 * Top of the nested entity tree: code, name and a nullable list of CustomCityEntity.
 */
package com.norvivel.zysx.bean

data class CustomProvinceEntity(
    val cityList: List<CustomCityEntity>? = null,
    val code: String = "",
    val name: String = ""
)
