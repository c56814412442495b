/*
 * Copies intent extras into the autowired fields of a PayActivity. Each field keeps its current
 * value when its extra is missing.
 */
package com.norvivel.zysx.ui.pay

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import navigation.RouterServices

class `PayActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = RouterServices.getInstance().navigation(SerializationService::class.java)

        val substitute: PayActivity = target as PayActivity
        // The default passed to getString covers a missing key. The elvis fallback covers a null
        // extras bundle. Either way, key keeps its prior value.
        substitute.key = substitute.intent.extras?.getString("key", substitute.key) ?: substitute.key
        substitute.amount = substitute.intent.getDoubleExtra("amount", substitute.amount)
        substitute.mark = substitute.intent.extras?.getString("mark", substitute.mark) ?: substitute.mark
        substitute.coinId = substitute.intent.getIntExtra("coinId", substitute.coinId)
    }
}
