package com.norvivel.zysx.ui.league.point;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.PointBean;

import i8.Intrinsics;

import util.DisplayUtils;

public final class LeaguePointAdapter extends BaseQuickAdapter<PointBean, BaseViewHolder> {
    public LeaguePointAdapter() {
        super(R.layout.item_league_point, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PointBean pointBean) {
        Intrinsics.e(baseViewHolder, "holder");
        Intrinsics.e(pointBean, "item");
        // Amounts go through keep4. getName must be a string resource id and getBg a drawable
        // resource id, because both are resolved as resources.
        baseViewHolder.setText(R.id.tv_available_point, (CharSequence) getContext().getString(R.string.available_point_stub, new Object[]{DisplayUtils.keep4(pointBean.getOver_num())})).setText(R.id.tv_lock_point, (CharSequence) getContext().getString(R.string.lock_point_stub, new Object[]{DisplayUtils.keep4(pointBean.getLock_num())})).setText(R.id.tv_point_name, (CharSequence) getContext().getString(pointBean.getName())).setBackgroundResource(R.id.layout_point, pointBean.getBg());
    }
}
