/*
 * When ARouter injects into SystemNoticeDetailActivity, this fills the activity's @Autowired id
 * from the launching intent's extras. The serialization service is looked up again on each inject.
 * If the intent has no extras, or no "id" string among them, id keeps its current value.
 */
package com.norvivel.zysx.ui.notice.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemNoticeDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);

        SystemNoticeDetailActivity substitute = (SystemNoticeDetailActivity) target;
        substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);

    }

}
