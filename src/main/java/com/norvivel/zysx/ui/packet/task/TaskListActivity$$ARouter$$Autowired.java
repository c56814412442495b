/*
 * Fills TaskListActivity's @Autowired fields from the Intent that launched it, as an ARouter
 * ISyringe. A missing packetId extra leaves that field at its current value, 1 by default; a
 * missing bean extra sets bean to null.
 */
package com.norvivel.zysx.ui.packet.task;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvivel.zysx.bean.PacketRecordBean;

public class TaskListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TaskListActivity taskListActivity = (TaskListActivity) target;
        taskListActivity.packetId = taskListActivity.getIntent().getIntExtra("packetId", taskListActivity.packetId);
        taskListActivity.bean = (PacketRecordBean) taskListActivity.getIntent().getParcelableExtra("bean");
    }
}
