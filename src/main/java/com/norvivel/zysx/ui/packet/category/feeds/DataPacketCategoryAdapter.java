/*
 * Binds one PacketBean per list row. The icon is chosen by packet id, and the expected-income line
 * uses the reward text for the coin id. The price digits are enlarged, and the exchange button's
 * look depends on the packet and on the signed-in user's v_level. The constructor registers the
 * button for child clicks, which DataPacketCategoryFeedsFragment handles.
 */
package com.norvivel.zysx.ui.packet.category.feeds;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.PacketBean;
import com.norvivel.zysx.bean.ProfileBean;
import com.norvivel.zysx.bean.UserBean;

import kotlin.jvm.internal.Intrinsics;

import app.core.PacketResources;

import session.UserSession;

import util.DensityUtil;
import util.NumberUtils;

public final class DataPacketCategoryAdapter extends BaseQuickAdapter<PacketBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, PacketBean packetBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(packetBean, "item");
        ((ImageView) baseViewHolder.getView(R.id.iv)).setImageResource(PacketResources.instance.getPacketIcon(packetBean.getId()));
        String formatPrice = NumberUtils.keep(packetBean.getPrice(), 2);
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.gm_or_gy_cost, formatPrice));
        // Only the last formatPrice.length() characters get the larger size, so this relies on
        // gm_or_gy_cost ending with the price. For "Cost 12.5" the span covers the final 4 chars.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(20)), spannableString.length() - formatPrice.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String rewardText = PacketResources.instance.getRewardText(packetBean.getCoin_id());
        String desc = getContext().getString(R.string.expect_income_gm_stub, NumberUtils.keep(packetBean.getTotal_number(), 4), rewardText);
        baseViewHolder.setText(R.id.tv_title, packetBean.getName()).setText(R.id.tv_desc, desc).setText(R.id.tv_cost, spannableString);
        UserBean user = UserSession.instance.getUserInfo().getUser();
        ProfileBean profileBean;
        // A missing user or profile counts as level 1, the same as a level-1 user.
        int vLevel = (user == null || (profileBean = user.getProfile()) == null) ? 1 : profileBean.getV_level();
        // Packet id 1 is handled on its own: a level-1 user gets the blue free-receive button, and
        // any other level gets the grey has-received one. For example, v_level 3 on packet 1 shows
        // has_received. Every other id gets the exchange button.
        if (packetBean.getId() == 1) {
            if (vLevel == 1) {
                baseViewHolder.setBackgroundResource(R.id.btn_exchange, R.drawable.shape_1777ff_25);
                baseViewHolder.setText(R.id.btn_exchange, R.string.free_receive);
                // The returns end the method, so the exchange styling below applies only to ids
                // other than 1.
                return;
            }
            baseViewHolder.setBackgroundResource(R.id.btn_exchange, R.drawable.shape_9e_25);
            baseViewHolder.setText(R.id.btn_exchange, R.string.has_received);
            return;
        }
        baseViewHolder.setBackgroundResource(R.id.btn_exchange, R.drawable.shape_fe8081_25);
        baseViewHolder.setText(R.id.btn_exchange, R.string.to_exchange);
    }

    public DataPacketCategoryAdapter() {
        super(R.layout.item_data_packet_category);
        // Without this registration, taps on btn_exchange would not reach the fragment's
        // onChildItemClick.
        addChildClickViewIds(R.id.btn_exchange);
    }
}
