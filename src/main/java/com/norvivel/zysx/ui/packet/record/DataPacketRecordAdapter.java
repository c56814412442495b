/*
 * Binds PacketRecordBean entries to item_packet_record rows. It fills in the order id, paid
 * number, start and expiry times and expected days through formatted string resources. Long order
 * ids are partly replaced with asterisks first.
 */
package com.norvivel.zysx.ui.packet.record;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.PacketRecordBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class DataPacketRecordAdapter extends BaseQuickAdapter<PacketRecordBean, BaseViewHolder> {
    public static final Companion Companion = new Companion(null);

    public DataPacketRecordAdapter() {
        super(R.layout.item_packet_record);
    }

    public static final int START = 3;
    public static final int END = 6;

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull PacketRecordBean item) {
        var orderId = item.getId();
        // Mask the middle part of long order ids
        if (orderId.length() - END > START) {
            // IntRange is inclusive, so indices START through length minus END are replaced. For a
            // 12-character id, 12-6=6 > 3, so indices 3 to 6 become "****", leaving the first 3
            // and last 5 characters. A 9-character id gives 3, which is not greater than 3, so it
            // is shown whole.
            orderId = StringsKt.replaceRange(orderId, new IntRange(START, item.getId().length() - END), "****").toString();
        }
        holder.setText(R.id.tv_order_id, getContext().getString(R.string.order_id_stub, orderId))
                .setText(R.id.tv_activity, getContext().getString(R.string.add_activity, item.getPaid_number()))
                .setText(R.id.tv_start_time, getContext().getString(R.string.start_time_stub, item.getStarted_at()))
                .setText(R.id.tv_end_time, getContext().getString(R.string.end_time_stub, item.getExpired_at()))
                .setText(R.id.tv_days, getContext().getString(R.string.task_cycle_stub, item.getExpect_days()));
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
