/*
 * Copies ARouter route extras into ExchangeActivity's Autowired fields: "bean" as a Parcelable
 * PointBean, two booleans, and the title and type strings. The booleans and strings keep their
 * current values when their extras are missing. `bean` is assigned directly, so it becomes null
 * without an extra.
 */
package com.norvivel.zysx.ui.coin.exchange

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norvivel.zysx.bean.PointBean

class `ExchangeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ExchangeActivity
        substitute.bean = substitute.intent.getParcelableExtra<PointBean>("bean")
        substitute.hasRealSpend = substitute.intent.getBooleanExtra(
            "hasRealSpend",
            substitute.hasRealSpend
        )
        substitute.hasRealExchange = substitute.intent.getBooleanExtra(
            "hasRealExchange",
            substitute.hasRealExchange
        )
        // When the extras are null or the key is missing, the field keeps its current default.
        substitute.activityTitle =
            substitute.intent.extras?.getString("activityTitle", substitute.activityTitle)
                ?: substitute.activityTitle
        substitute.type = substitute.intent.extras?.getString("type", substitute.type)
            ?: substitute.type
    }
}
