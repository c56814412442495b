/*
 * Injector that ARouter runs for TaskRecordActivity; it copies the "type" string extra from the
 * launching intent into the activity's type field.
 */
package com.norvivel.zysx.ui.point.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import navigation.RouterServices;

public class TaskRecordActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = RouterServices.getInstance().getService(SerializationService.class);
        TaskRecordActivity substitute = (TaskRecordActivity) target;
        // The field keeps its current value when the intent has no extras bundle, has no "type"
        // key, or holds null under that key, because Bundle.getString returns the given default in
        // those cases.
        substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    }
}
