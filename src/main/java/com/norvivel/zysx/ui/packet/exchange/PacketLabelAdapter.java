/*
 * Adapter that puts each label string into the tv view of an item_packet_label row, with no other
 * binding and no child click views registered.
 */
package com.norvivel.zysx.ui.packet.exchange;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PacketLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        @Override
        public void convert(BaseViewHolder baseViewHolder, String label) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            Intrinsics.checkNotNullParameter(label, "item");
            baseViewHolder.setText(R.id.tv, label);
        }

        /**
         * The base adapter inflates the layout given here for every row.
         */
        public PacketLabelAdapter() {
            super(R.layout.item_packet_label);
        }
    }
