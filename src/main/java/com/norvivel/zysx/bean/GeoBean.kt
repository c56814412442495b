/*
 * Wraps a nullable list of Geocode entries, which is null unless one is given.
 */
package com.norvivel.zysx.bean

data class GeoBean(
    val geocodes: MutableList<Geocode>? = null
)
