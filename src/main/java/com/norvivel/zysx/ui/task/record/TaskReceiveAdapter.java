/*
 * Binds each packet receive record to one item_task_receive row, showing the time received, the
 * amount and eight separate packet counts.
 */
package com.norvivel.zysx.ui.task.record;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.TaskReceiveFeedsBean;

import kotlin.jvm.internal.Intrinsics;

public final class TaskReceiveAdapter extends BaseQuickAdapter<TaskReceiveFeedsBean, BaseViewHolder> {
    public TaskReceiveAdapter() {
        super(R.layout.item_task_receive);
    }

    public void convert(BaseViewHolder holder, TaskReceiveFeedsBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Each getter's value goes straight into its TextView in one chained call. The ids
        // tv_count_1 to tv_count_8 map one to one onto packet1 to packet8.
        holder.setText(R.id.tv_time, item.getReceived_at()).setText(R.id.tv_amount, item.getAmount()).setText(R.id.tv_count_1, item.getPacket1()).setText(R.id.tv_count_2, item.getPacket2()).setText(R.id.tv_count_3, item.getPacket3()).setText(R.id.tv_count_4, item.getPacket4()).setText(R.id.tv_count_5, item.getPacket5()).setText(R.id.tv_count_6, item.getPacket6()).setText(R.id.tv_count_7, item.getPacket7()).setText(R.id.tv_count_8, item.getPacket8());
    }
}
