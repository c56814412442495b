/*
 * Binds one fan record to an item_league row: avatar, nickname, phone, level label, activity
 * count, join time and four league counts, then an authentication badge whose text and background
 * depend on whether the fan has an ID card.
 */
package com.norvivel.zysx.ui.league.fans;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.FansBean;

import kotlin.jvm.internal.Intrinsics;

import app.core.ImageLoader;

public final class LeagueAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    public LeagueAdapter() {
        super(R.layout.item_league);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FansBean fansBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(fansBean, "item");
        ImageLoader.load(baseViewHolder.getView(R.id.iv_header), fansBean.getAvatar());
        // The level and activity values are placed into format strings; the other fields are set
        // as they come from the bean.
        baseViewHolder.setText(R.id.tv_nickname, fansBean.getNickname()).setText(R.id.tv_phone, fansBean.getMobile()).setText(R.id.tv_label, getContext().getString(R.string.service_agent_stub, fansBean.getG_level())).setText(R.id.tv_activity, getContext().getString(R.string.active_stub, fansBean.getActive_num())).setText(R.id.tv_time, fansBean.getCreated_at()).setText(R.id.tv_total_number, fansBean.getLeague_users_count()).setText(R.id.tv_active_number, fansBean.getLeague_active_num()).setText(R.id.tv_total_fans, fansBean.getFans_count()).setText(R.id.tv_available_fans, fansBean.getValid_fans_count());
        // Both branches set text and background, so a recycled row never keeps the previous fan's
        // badge.
        int background;
        if (fansBean.getHas_id_card()) {
            baseViewHolder.setText(R.id.tv_auth, getContext().getString(R.string.has_authentic));
            background = R.drawable.shape_f44236_25;
        } else {
            baseViewHolder.setText(R.id.tv_auth, getContext().getString(R.string.no_authentic));
            background = R.drawable.shape_9e_25;
        }
        baseViewHolder.setBackgroundResource(R.id.tv_auth, background);
    }
}
