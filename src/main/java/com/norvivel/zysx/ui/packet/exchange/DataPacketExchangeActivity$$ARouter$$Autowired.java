/*
 * Copies the Parcelable "bean" extra of a DataPacketExchangeActivity's launching intent into its
 * bean field when ARouter injects it.
 */
package com.norvivel.zysx.ui.packet.exchange;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DataPacketExchangeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject is handed any other kind of target.
        DataPacketExchangeActivity substitute = (DataPacketExchangeActivity) target;
        // bean stays null when the "bean" extra is missing, and the screen then closes.
        substitute.bean = substitute.getIntent().getParcelableExtra("bean");
    }
}
