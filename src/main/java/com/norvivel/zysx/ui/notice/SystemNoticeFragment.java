/*
 * Shows the system notices as a FeedsFragment feed. It supplies the adapter, a
 * LinearItemDecoration drawn in a color resource, and SystemNoticeViewModel as the data source,
 * and it turns load more off. The base class drives loading and calls these hooks, so the view
 * model must return SystemNoticeBean items, the type the adapter binds. Tapping a row opens the
 * detail screen for that notice's id.
 */
package com.norvivel.zysx.ui.notice;

import android.view.View;

import app.router.AppRouter;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.base.feeds.FeedsFragment;
import com.norvivel.zysx.bean.FeedsResultBean;
import com.norvivel.zysx.bean.SystemNoticeBean;
import com.norvivel.zysx.widget.LinearItemDecoration;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ext.ContextExt;

public final class SystemNoticeFragment extends FeedsFragment<List<? extends SystemNoticeBean>, SystemNoticeBean> {
    @Override
    public LinearItemDecoration createItemDecoration() {
        return new LinearItemDecoration(1, ContextExt.getColorCompat(requireContext(), R.color._6f));
    }

    /**
     * The notice list is not paged: every load returns the whole list, so load more would only
     * append the same notices again.
     */
    @Override
    public boolean isEnableLoadMore(FeedsResultBean<List<? extends SystemNoticeBean>, SystemNoticeBean> resultBean) {
        return false;
    }

    @Override
    public SystemNoticeAdapter createRecyclerViewAdapter() {
        return new SystemNoticeAdapter();
    }

    @Override
    public Class<SystemNoticeViewModel> viewModelClass() {
        return SystemNoticeViewModel.class;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<SystemNoticeBean, ? extends BaseViewHolder> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs first so the base class still does its own click handling. The bean is then
        // read from the adapter's current data at the tapped position.
        super.onItemClick(adapter, view, position);
        SystemNoticeBean systemNoticeBean = adapter.getData().get(position);
        AppRouter.INSTANCE.toSystemNoticeDetail(systemNoticeBean.getId());
    }
}
