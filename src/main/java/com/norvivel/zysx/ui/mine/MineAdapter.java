/*
 * Binds each MineItemBean into an item_mine row. The image resource goes to the icon, and the
 * title string resource is resolved through the adapter's context. The count is written as text
 * into the badge view, so a count of 0 shows "0".
 */
package com.norvivel.zysx.ui.mine;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.MineItemBean;

import kotlin.jvm.internal.Intrinsics;

public final class MineAdapter extends BaseQuickAdapter<MineItemBean, BaseViewHolder> {
    public MineAdapter() {
        super(R.layout.item_mine);
    }

    @Override
    public void convert(BaseViewHolder holder, MineItemBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setImageResource(R.id.iv, item.getImage()).setText(R.id.tv_title, getContext().getString(item.getTitle())).setText(R.id.badge_view, String.valueOf(item.getCount()));
    }
}
