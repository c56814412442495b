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
        super(R.layout.item_flow_exchange, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, ExchangeRecordBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        PacketResources resources = PacketResources.INSTANCE;
        // Both coin ids resolve to display names, which are appended right after their amounts
        // with no separator.
        String fromCoinName = resources.getRewardText(item.getFrom_coin_id());
        String toCoinName = resources.getRewardText(item.getTo_coin_id());

        // Deduction shows two amounts inside the bracket_stub format, each rounded to two
        // decimals.
        String deductionText = getContext().getString(R.string.bracket_stub,
                NumberUtils.formatTwoDecimals(item.getDeduction_number()),
                NumberUtils.formatTwoDecimals(item.getDeduction_from_number()));
        Intrinsics.checkNotNullExpressionValue(deductionText, "context.getString(\n     …_number.keep2()\n        )");

        // All amounts, the rate and the fee go through the same two-decimal formatting; times are
        // shown as the raw created_at string.
        holder
                .setText(R.id.tv_order_id, getContext().getString(R.string.order_id_stub, item.getId()))
                .setText(R.id.tv_from_coin, Intrinsics.stringPlus(
                        NumberUtils.formatTwoDecimals(item.getFrom_number()), fromCoinName))
                .setText(R.id.tv_to_coin, Intrinsics.stringPlus(
                        NumberUtils.formatTwoDecimals(item.getTo_number()), toCoinName))
                .setText(R.id.tv_rate, NumberUtils.formatTwoDecimals(item.getRate()))
                .setText(R.id.tv_fee, NumberUtils.formatTwoDecimals(item.getFee()))
                .setText(R.id.tv_deduction, deductionText)
                .setText(R.id.tv_arrival_time, item.getCreated_at())
        ;
    }
}
