/*
 * Binds one PointBean to an item_league_point row: the available and locked amounts go through
 * NumberUtils.keep with 4 into format strings, the name is resolved as a string resource, and the
 * row background comes from the bean.
 */
package com.norvivel.zysx.ui.league.point;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.PointBean;

import kotlin.jvm.internal.Intrinsics;

import util.NumberUtils;

public final class LeaguePointAdapter extends BaseQuickAdapter<PointBean, BaseViewHolder> {
    public LeaguePointAdapter() {
        super(R.layout.item_league_point);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PointBean pointBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(pointBean, "item");
        // getName is passed to getString and getBg to setBackgroundResource, so both must hold
        // resource IDs rather than text or colours.
        baseViewHolder.setText(R.id.tv_available_point, getContext().getString(R.string.available_point_stub, NumberUtils.keep(pointBean.getOver_num(), 4))).setText(R.id.tv_lock_point, getContext().getString(R.string.lock_point_stub, NumberUtils.keep(pointBean.getLock_num(), 4))).setText(R.id.tv_point_name, getContext().getString(pointBean.getName())).setBackgroundResource(R.id.layout_point, pointBean.getBg());
    }
}
