/*
 * Binds each SystemNoticeBean into an item_system_notice row. The title and the type display text
 * go straight to their views, and created_at is split into separate date and time views.
 */
package com.norvivel.zysx.ui.notice;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.SystemNoticeBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.text.StringsKt;

public final class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeBean, BaseViewHolder> {
    public SystemNoticeAdapter() {
        super(R.layout.item_system_notice);
    }

    @Override
    public void convert(BaseViewHolder holder, SystemNoticeBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // A value shaped like "D T" splits into date "D" and time "T". A value with no space gives
        // one part, so both date and time stay empty. Parts after the second are ignored.
        List<String> parts = StringsKt.split(item.getCreated_at(), new String[]{" "}, false, 0);
        String time = "";
        String date = parts.size() >= 2 ? parts.get(0) : time;
        if (parts.size() >= 2) {
            time = parts.get(1);
        }
        holder.setText(R.id.tv_date, date).setText(R.id.tv_time, time).setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_label, item.getType_display());
    }
}
