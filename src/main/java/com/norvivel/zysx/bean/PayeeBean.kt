/*
 * Payee info and limit amount; the IMeta setMeta just stores its argument in the mutable mate
 * field.
 */
package com.norvivel.zysx.bean

data class PayeeBean(
        val payee: PayeeInfoBean? = null,
        val payer_limit_amount: String = "", var mate: Any? = null
) : IMeta {
    override fun setMeta(value: Any?) {
        mate = value
    }
}
