/*
 * Holds a single location String, which is empty by default.
 */
package com.norvivel.zysx.bean

data class Geocode(
    val location: String = ""
)
