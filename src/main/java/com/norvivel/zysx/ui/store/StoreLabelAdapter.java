package com.norvivel.zysx.ui.store;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows each business label as plain text in item_store_label.
 */
public final class StoreLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StoreLabelAdapter() {
        this(null, 1, null);
    }

    public StoreLabelAdapter(List<String> list) {
        super(R.layout.item_store_label, list);
    }

    /**
     * When bit 1 of mask is set, the list argument is ignored and null is used, so the no-argument
     * constructor starts with no data.
     */
    public StoreLabelAdapter(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tv_label, item);
    }
}
