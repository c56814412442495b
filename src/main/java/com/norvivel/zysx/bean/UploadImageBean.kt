/*
 * Holds a single url string, empty by default.
 */
package com.norvivel.zysx.bean

data class UploadImageBean(val url: String = "")
