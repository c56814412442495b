package com.norvivel.zysx.bean

/**
 * Response envelope: message defaults to "", data to null, code to -1000 and meta to null.
 */
class ResponseBean<T>(
    val message: String = "",
    val data: T? = null,
    val code: Int = -1000,
    val meta: Any? = null
)
