/*
 * Supplies the FeedsFragment base with what the packet list needs: the item divider, the adapter,
 * the view-model class that loads the data, and no end-of-list footer. A tap on a row's exchange
 * button opens the exchange screen for that row's packet.
 */
package com.norvivel.zysx.ui.packet.category.feeds;

import app.router.AppRouter;

import android.view.View;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.base.feeds.FeedsFragment;
import com.norvivel.zysx.bean.PacketBean;
import com.norvivel.zysx.widget.LinearItemDecoration;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ext.ContextExt;

public final class DataPacketCategoryFeedsFragment extends FeedsFragment<List<? extends PacketBean>, PacketBean> {
    @Override
    public LinearItemDecoration createItemDecoration() {
        // The divider colour _6f is resolved with requireContext, so this throws if called while
        // the fragment is not attached.
        return new LinearItemDecoration(1, ContextExt.getColorCompat(requireContext(), R.color._6f));
    }

    @Override
    public View createNoMoreDataFooterView() {
        // Returns null instead of a footer view.
        return null;
    }

    @Override
    public DataPacketCategoryAdapter createRecyclerViewAdapter() {
        return new DataPacketCategoryAdapter();
    }

    @Override
    public void onChildItemClick(BaseQuickAdapter<PacketBean, ? extends BaseViewHolder> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onChildItemClick(adapter, view, position);
        // position is the adapter position. The item is read for every child click, but only btn_exchange
        // acts on it.
        PacketBean item = adapter.getData().get(position);
        if (view.getId() == R.id.btn_exchange) {
            AppRouter.instance.toDataPacketExchange(item);
        }
    }

    @Override
    public Class<DataPacketCategoryViewModel> viewModelClass() {
        return DataPacketCategoryViewModel.class;
    }
}
