/*
 * Order record with amount, payment time, payer ID, remark, and nullable payer and payee profiles.
 */
package com.norvivel.zysx.bean

data class OrderBean(
        val amount: String = "",
        val paid_at: String = "",
        val payer_id: String = "",
        val payer_remark: String = "",
        val payer_profile: OrderProfileBean? = null,
        val payee_profile: OrderProfileBean? = null,
)
