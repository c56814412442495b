/*
 * Sets a StoreDetailActivity's id and distance from its launching intent when ARouter injects it.
 */
package com.norvivel.zysx.ui.store.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);

        StoreDetailActivity substitute = (StoreDetailActivity) target;
        // With no extras or no "id" key, id keeps its declared empty string.
        substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
        // With no "distance" extra, distance stays 0.0.
        substitute.distance = substitute.getIntent().getDoubleExtra("distance", substitute.distance);
    }
}
