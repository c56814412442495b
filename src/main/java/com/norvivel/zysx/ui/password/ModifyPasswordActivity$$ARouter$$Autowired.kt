/*
 * Copies the `isLoginPassword` boolean extra from the launching Intent into the activity's field,
 * and keeps the field's current value when the extra is absent.
 */
package com.norvivel.zysx.ui.password

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import navigation.RouterServices

class `ModifyPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            RouterServices.instance()
                .getService(SerializationService::class.java)
        // The cast throws if `target` is not a ModifyPasswordActivity.
        val substitute = target as ModifyPasswordActivity
        substitute.isLoginPassword =
            substitute.intent.getBooleanExtra("isLoginPassword", substitute.isLoginPassword)
    }
}
