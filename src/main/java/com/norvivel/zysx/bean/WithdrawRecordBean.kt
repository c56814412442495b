/*
 * Holds one record's type, amount, rate, fee and status, plus its created and updated strings,
 * with numbers defaulting to zero.
 */
package com.norvivel.zysx.bean

data class WithdrawRecordBean(
    val id: String = "",
    val opt_type: Int = 0,
    val number: Double = 0.0,
    val rate: Double = 0.0,
    val fee: Double = 0.0,
    val status: Int = 0,
    val created_at: String = "",
    val updated_at: String = ""
)
