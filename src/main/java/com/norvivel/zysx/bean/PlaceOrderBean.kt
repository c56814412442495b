/*
 * Carries the payer and payee IDs for an order; both default empty.
 */
package com.norvivel.zysx.bean

data class PlaceOrderBean(
    val payer_id: String = "",//用户ID
    val payee_id: String = "",
)
