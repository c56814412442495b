package com.norvivel.zysx.bean

/**
 * @description 登录响应实体
 */
data class LoginBean(val token: String = "")
