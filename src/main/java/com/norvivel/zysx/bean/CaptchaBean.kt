package com.norvivel.zysx.bean

/**
 * 获取验证码请求所需字段
 * @ClassName CaptchaBean
 */
data class CaptchaBean(
    val base64_image: String = "",
    val id: String = ""
)
