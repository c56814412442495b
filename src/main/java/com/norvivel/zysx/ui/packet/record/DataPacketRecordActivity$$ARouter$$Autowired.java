/*
 * Copies a route's intent extras into a DataPacketRecordActivity. packetId and packetName are each
 * read from the intent, and the field's current value is kept as the fallback when the extra is
 * missing.
 */
package com.norvivel.zysx.ui.packet.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DataPacketRecordActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DataPacketRecordActivity substitute = (DataPacketRecordActivity)target;
        substitute.packetId = substitute.getIntent().getIntExtra("packetId", substitute.packetId);
        // With no extras bundle at all, packetName keeps its initializer value of an empty string.
        substitute.packetName = substitute.getIntent().getExtras() == null ? substitute.packetName : substitute.getIntent().getExtras().getString("packetName", substitute.packetName);
    }
}
