/*
 * Binds each WithdrawRecordBean to one item_withdraw_record row. opt_type picks the amount's color
 * and its in or out wording, status picks the state icon and label, and the fee and the rate are
 * combined into one formatted line.
 */
package com.norvivel.zysx.ui.coin.flow.withdraw;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.WithdrawRecordBean;

import kotlin.jvm.internal.Intrinsics;

import ext.ContextExt;
import util.NumberUtils;

public final class WithdrawFlowAdapter extends BaseQuickAdapter<WithdrawRecordBean, BaseViewHolder> {

    public WithdrawFlowAdapter() {
        super(R.layout.item_withdraw_record);
    }

    @Override
    public void convert(BaseViewHolder holder, WithdrawRecordBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // Only opt_type 2 counts as outgoing; every other value, including 0, is shown as incoming
        // with the other color.
        if (item.getOpt_type() == 2) {
            holder.setTextColor(R.id.tv_amount, ContextExt.getColorCompat(getContext(), R.color.f44236));
            holder.setText(R.id.tv_amount, getContext().getString(R.string.transfer_out_stub,
                    NumberUtils.keep(item.getNumber(), 2)));
        } else {
            holder.setTextColor(R.id.tv_amount, ContextExt.getColorCompat(getContext(), R.color._415fc8));
            holder.setText(R.id.tv_amount, getContext().getString(R.string.transfer_in_stub,
                    NumberUtils.keep(item.getNumber(), 2)));
        }

        int resIcon;
        int resText;
        switch (item.getStatus()) {
            // default shares case 1, so any status other than 2 or 3, for example 0 or 4, shows as
            // waiting; this also keeps both resource ids assigned on every path.
            default:
            case 1:
                resIcon = R.mipmap.ic_flow_state_waiting;
                resText = R.string.waiting_handle;
                break;

            case 2:
                resIcon = R.mipmap.ic_flow_state_success;
                resText = R.string.has_to_account;
                break;

            case 3:
                resIcon = R.mipmap.ic_flow_state_fail;
                resText = R.string.has_cancel;
                break;
        }

        // The rate is multiplied by 100 before keep with 0, so a rate of 0.05 is passed as about
        // 5; the fee goes through keep with 2.
        String feeText = getContext().getString(R.string.fee_and_rate_stub,
                NumberUtils.keep(item.getFee(), 2),
                NumberUtils.keep(item.getRate() * 100, 0));

        holder.setText(R.id.tv_order_id, getContext().getString(R.string.order_id_stub, item.getId()));
        // The chain sets the state text, the state icon and the fee line, then writes created_at
        // as the transfer-out time and updated_at as the arrival time.
        holder
                .setText(R.id.tv_state, getContext().getString(resText))
                .setImageResource(R.id.iv_state, resIcon)
                .setText(R.id.tv_fee, feeText)
                .setText(R.id.tv_transfer_out_time, item.getCreated_at())
                .setText(R.id.tv_arrival_time, item.getUpdated_at());
    }
}
