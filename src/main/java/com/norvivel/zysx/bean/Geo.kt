/*
 * Holds one point's longitude and latitude as Strings, and both are required.
 */
package com.norvivel.zysx.bean

data class Geo(
    val longitude: String,
    val latitude: String
)
