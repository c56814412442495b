/*
 * Binds each OrderBean to an item_bill row as seen from the signed-in user's side. Whether the
 * user is the payer decides the amount format, the label, its colour and which profile's nickname
 * is shown.
 */
package com.norvivel.zysx.ui.bill.feeds;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.OrderBean;
import com.norvivel.zysx.bean.OrderProfileBean;
import com.norvivel.zysx.bean.UserBean;

import java.util.Objects;

import session.UserSession;

import ext.ContextExt;

public final class BillAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public BillAdapter() {
        super(R.layout.item_bill);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderBean item) {
        UserBean user = UserSession.instance.getUserInfo().getUser();
        // Compares the order's payer id with the session user's id. For example, payer_id 7 and
        // user id 7 gives isPayer true, so the row shows as a transfer out. With no user, the
        // comparison is against null.
        boolean isPayer = Objects.equals(item.getPayer_id(), user == null ? null : user.getId());
        // The counterparty: the payee when the current user paid, otherwise the payer
        OrderProfileBean profile = isPayer ? item.getPayee_profile() : item.getPayer_profile();
        // Falls back to an empty nickname when the counterparty profile or its nickname is
        // missing.
        String nickname = profile == null || profile.getNickname() == null ? "" : profile.getNickname();
        // Payer rows use remove_stub, colour f44236 and transfer_out. All other rows use add_stub,
        // colour _415fc8 and transfer_in.
        holder.setText(R.id.tv_num, isPayer ?
                        getContext().getString(R.string.remove_stub, item.getAmount()) :
                        getContext().getString(R.string.add_stub, item.getAmount()))
                .setTextColor(R.id.tv_type, isPayer ?
                        ContextExt.getColorCompat(getContext(), R.color.f44236) :
                        ContextExt.getColorCompat(getContext(), R.color._415fc8))
                .setText(R.id.tv_type, isPayer ?
                        R.string.transfer_out :
                        R.string.transfer_in)
                .setText(R.id.tv_nickname, getContext().getString(R.string.nickname_stub, nickname))
                .setText(R.id.tv_date, getContext().getString(R.string.pay_time_stub, item.getPaid_at()));
    }
}
