/*
 * Binds each TaskBean to one item_task cell: the cell background color follows the task status,
 * the date text is shortened when it is long enough, and the reward text comes from
 * NumberUtils.keep with 4 as its second argument.
 */
package com.norvivel.zysx.ui.packet.task;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.TaskBean;

import ext.ContextExt;
import util.NumberUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    public TaskAdapter() {
        super(R.layout.item_task);
    }

    @Override
    public void convert(BaseViewHolder holder, TaskBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Status 1, and any status other than 2 or 3, keeps this default; status 2 picks f96787
        // and status 3 picks _76f0b5.
        int colorRes = R.color._1777ff;
        int status = item.getStatus();
        if (status != 1) {
            if (status != 2) {
                if (status == 3) {
                    colorRes = R.color._76f0b5;
                }
            } else {
                colorRes = R.color.f96787;
            }
        }
        String date = item.getTask_date();
        // Dates under ten characters are shown whole, so the substring below never runs past the
        // end; for a string shaped like yyyy-MM-dd HH:mm, indexes 5 to 10 yield the five
        // characters MM-dd.
        if (date.length() < 10) {
            date = item.getTask_date();
        } else {
            // Keep only the month and day part of the date
            date = item.getTask_date().substring(5, 10);
        }
        // getColorCompat turns the resource id into a color int, which setBackgroundColor expects.
        holder.setText(R.id.tv_date, date).setText(R.id.tv_reward, NumberUtils.keep(item.getNumber(), 4)).setBackgroundColor(R.id.layout_root, ContextExt.getColorCompat(getContext(), colorRes));
    }
}
