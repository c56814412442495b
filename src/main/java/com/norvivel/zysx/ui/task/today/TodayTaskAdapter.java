/*
 * Binds each of today's tasks to one item_today_task row, showing an optional icon, the task name
 * and a count badge.
 */
package com.norvivel.zysx.ui.task.today;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.TodayTaskFeedsBean;

import kotlin.jvm.internal.Intrinsics;

public final class TodayTaskAdapter extends BaseQuickAdapter<TodayTaskFeedsBean, BaseViewHolder> {
    public TodayTaskAdapter() {
        super(R.layout.item_today_task);
    }

    public void convert(BaseViewHolder holder, TodayTaskFeedsBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // A zero image id means no icon, so the layout's default image stays in place.
        if (item.getImage() != 0) {
            holder.setImageResource(R.id.iv, item.getImage());
        }
        // The count is converted to a String because setText with an int would treat it as a
        // string resource id.
        holder.setText(R.id.tv_name, item.getName()).setText(R.id.badge_view, String.valueOf(item.getCount()));
    }
}
