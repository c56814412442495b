/*
 * A data holder of ten string fields, each defaulting to empty, so amount and the eight packet
 * values stay as text.
 */
package com.norvivel.zysx.bean

data class TaskReceiveFeedsBean(
    val received_at: String = "",
    val amount: String = "",
    val packet1: String = "",
    val packet2: String = "",
    val packet3: String = "",
    val packet4: String = "",
    val packet5: String = "",
    val packet6: String = "",
    val packet7: String = "",
    val packet8: String = ""
)
