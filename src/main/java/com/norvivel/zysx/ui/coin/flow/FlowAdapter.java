/*
 * Binds each FlowBean record to an item_flow row. A row shows the display type as its title, the
 * amount kept to 4 places with a sign template and color chosen by opt_type, and the target, type,
 * time and balance/lock lines.
 */
package com.norvivel.zysx.ui.coin.flow;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.FlowBean;

import org.jetbrains.annotations.NotNull;

import ext.ContextExt;
import util.NumberUtils;

public final class FlowAdapter extends BaseQuickAdapter<FlowBean, BaseViewHolder> {
    public FlowAdapter() {
        super(R.layout.item_flow);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull FlowBean item) {
        holder.setText(R.id.tv_title, item.getType_display());
        String value = NumberUtils.keep(item.getNumber(), 4);
        // opt_type 1 uses add_stub with color _54a958, opt_type 2 uses remove_stub with color
        // f44236, and any other value shows the bare number in black.
        switch (item.getOpt_type()) {
            case 1:
                holder.setText(R.id.tv_reward, getContext().getString(R.string.add_stub, value)).setTextColor(R.id.tv_reward, ContextExt.getColorCompat(getContext(), R.color._54a958));
                break;
            case 2:
                holder.setText(R.id.tv_reward, getContext().getString(R.string.remove_stub, value)).setTextColor(R.id.tv_reward, ContextExt.getColorCompat(getContext(), R.color.f44236));
                break;
            default:
                holder.setText(R.id.tv_reward, value).setTextColor(R.id.tv_reward, ContextExt.getColorCompat(getContext(), R.color.black));
                break;
        }
        // The target line joins the target type display and the target id with one space. over_num
        // and lock_num go into balance_and_lock_stub unformatted, without the 4-place keep used
        // for the amount.
        holder.setText(R.id.tv_task_record, item.getTarget_type_display() + " " + item.getTarget_id())
                .setText(R.id.tv_type, item.getOpt_type_display())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_amount, getContext().getString(R.string.balance_and_lock_stub, item.getOver_num(), item.getLock_num()));
    }
}
