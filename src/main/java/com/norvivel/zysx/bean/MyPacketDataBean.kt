package com.norvivel.zysx.bean

/**
 * @description 我创建的通数据
 */
data class MyPacketDataBean(val packetId: Int = 0,
                            val number: Int = 0)
