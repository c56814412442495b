/*
 * Binds each ExchangeRecordBean to one item_flow_exchange row. Coin ids become display names
 * through PacketResources, and every amount, the rate and the fee go through NumberUtils.keep with
 * 2 before they are written into the row's text views.
 */
package com.norvivel.zysx.ui.coin.flow.exchange;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.ExchangeRecordBean;

import app.core.PacketResources;

import kotlin.jvm.internal.Intrinsics;

import util.NumberUtils;

public final class ExchangeFlowAdapter extends BaseQuickAdapter<ExchangeRecordBean, BaseViewHolder> {

    public ExchangeFlowAdapter() {
        super(R.layout.item_flow_exchange);
    }

    @Override
    public void convert(BaseViewHolder holder, ExchangeRecordBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        PacketResources resources = PacketResources.instance;
        String fromCoinName = resources.getRewardText(item.getFrom_coin_id());
        String toCoinName = resources.getRewardText(item.getTo_coin_id());

        // The bracket_stub format receives deduction_number first and deduction_from_number
        // second, so this order must match the placeholders in that string.
        String deductionText = getContext().getString(R.string.bracket_stub,
                NumberUtils.keep(item.getDeduction_number(), 2),
                NumberUtils.keep(item.getDeduction_from_number(), 2));

        // Each setText returns the holder, so all seven fields are set in one chain; each coin
        // name is appended straight after its amount with no separator.
        holder
                .setText(R.id.tv_order_id, getContext().getString(R.string.order_id_stub, item.getId()))
                .setText(R.id.tv_from_coin,
                        NumberUtils.keep(item.getFrom_number(), 2) + fromCoinName)
                .setText(R.id.tv_to_coin,
                        NumberUtils.keep(item.getTo_number(), 2) + toCoinName)
                .setText(R.id.tv_rate, NumberUtils.keep(item.getRate(), 2))
                .setText(R.id.tv_fee, NumberUtils.keep(item.getFee(), 2))
                .setText(R.id.tv_deduction, deductionText)
                .setText(R.id.tv_arrival_time, item.getCreated_at())
        ;
    }
}
