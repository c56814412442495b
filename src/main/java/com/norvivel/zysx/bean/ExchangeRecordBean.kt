/*
 * Flat record of one coin exchange, with defaults so that missing values become empty or zero
 * rather than null.
 */
package com.norvivel.zysx.bean

data class ExchangeRecordBean(
    val created_at: String = "",
    val deduction_from_number: Double = 0.0,
    val deduction_number: Double = 0.0,
    val fee: Double = 0.0,
    val from_coin_id: Int = 0,
    val from_number: Double = 0.0,
    val id: String = "",
    val rate: Double = 0.0,
    val to_coin_id: Int = 0,
    val to_number: Double = 0.0
)
