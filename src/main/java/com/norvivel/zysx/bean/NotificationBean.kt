package com.norvivel.zysx.bean

/**
 *@t Description :来自极光消息的实体
 */
data class NotificationBean(///消息标题
        val title: String?,//消息内容
        val alert: String?,//自定义键值对（比如订单号等，可以用于传参等）
        val extras: MutableMap<String, String>? = null
)
