package com.norvivel.zysx.bean

/**
 * Extends Throwable rather than Exception or RuntimeException. Only data is fixed after
 * construction; code and msg can be changed.
 */
class ApiException(
    var code: Int = 0,
    var msg: String = "",
    val data: Any? = null
) : Throwable()
