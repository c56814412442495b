package com.norvivel.zysx.bean

/**
 *@t Description : 轮询系统消息的响应实体
 */
data class NotificationMsgBean(val allowVoiceNotice: Boolean = false,
                               val type: String = "")
