/*
 * List adapter for task reward records. Each row shows a reward title chosen by the adapter's
 * type, the finish time, a formatted amount and a claim button whose state follows the record
 * status. Taps on the claim button go to the adapter's child-click listener, which the constructor
 * registers for that button.
 */
package com.norvivel.zysx.ui.point.record;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.TaskRecordBean;

import kotlin.jvm.internal.Intrinsics;

import util.NumberUtils;

public final class TaskRecordAdapter extends BaseQuickAdapter<TaskRecordBean, BaseViewHolder> {

    private final String type;

    public TaskRecordAdapter(String type) {
        super(R.layout.item_task_record);
        this.type = type;
        addChildClickViewIds(R.id.btn_get);
    }

    @Override
    public void convert(BaseViewHolder holder, TaskRecordBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Type "1" gives the ad reward title and "4" the article reward title; every other type,
        // including "3", gives the video reward title.
        int titleRes = R.string.video_browse_reward;
        if (Intrinsics.areEqual(this.type, "1")) {
            titleRes = R.string.ad_browse_reward;
        } else if (Intrinsics.areEqual(this.type, "4")) {
            titleRes = R.string.article_browse_reward;
        }
        holder.setText(R.id.tv_title, getContext().getString(titleRes))
                .setText(R.id.tv_date, item.getFinished_at())
                .setText(R.id.tv_amount, getContext().getString(R.string.add_stub, NumberUtils.keep(item.getNumber(), 4)));
        // Only status 2 enables the button with the to-receive label; any other status disables it
        // and shows it as received.
        if (item.getStatus() == 2) {
            holder.setEnabled(R.id.btn_get, true)
                    .setBackgroundResource(R.id.btn_get, R.drawable.shape_fe8081_25)
                    .setText(R.id.btn_get, R.string.to_receive);
        } else {
            holder.setEnabled(R.id.btn_get, false)
                    .setBackgroundResource(R.id.btn_get, R.drawable.shape_bd_25)
                    .setText(R.id.btn_get, R.string.received);
        }
    }

    public final String getType() {
        return this.type;
    }
}
