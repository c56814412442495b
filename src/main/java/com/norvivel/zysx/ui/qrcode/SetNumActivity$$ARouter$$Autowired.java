/*
 * Copies the number, remark, maximum number and coin id extras of a SetNumActivity's launching
 * intent into its fields, one after another, when ARouter injects it.
 */
package com.norvivel.zysx.ui.qrcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetNumActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);

        SetNumActivity substitute = (SetNumActivity) target;
        // Each field keeps its current value when the intent lacks the key.
        substitute.number = substitute.getIntent().getExtras() == null ? substitute.number : substitute.getIntent().getExtras().getString("number", substitute.number);
        substitute.remark = substitute.getIntent().getExtras() == null ? substitute.remark : substitute.getIntent().getExtras().getString("remark", substitute.remark);
        // The typed double and int getters take the current value as their default, so they need
        // no null check.
        substitute.maxNumber = substitute.getIntent().getDoubleExtra("maxNumber", substitute.maxNumber);
        substitute.coinId = substitute.getIntent().getIntExtra("coinId", substitute.coinId);
    }

}
