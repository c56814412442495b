/*
 * Router injector for WebActivity that copies the "url" extra into the activity's url field.
 * Without extras or without that key, the field keeps its current value.
 */
package com.norvivel.zysx.ui.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WebActivity webActivity = (WebActivity) target;
        // getString with a default keeps the field's initial empty string when the key is missing,
        // which makes WebActivity finish.
        webActivity.url = webActivity.getIntent().getExtras() == null ? webActivity.url : webActivity.getIntent().getExtras().getString("url", webActivity.url);
    }
}
