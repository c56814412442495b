/*
 * Points list bound to the event bus: the base feeds fragment loads through LeaguePointViewModel,
 * and load-more is turned off once the view exists. Tapping an item stores its position in the
 * view model and then routes to the coin screen with that PointBean. An event whose code is 5
 * reloads the list without the refresh animation. The typed view model is the base class's feeds
 * model, cast lazily on first use.
 */
package com.norvivel.zysx.ui.league.point;

import android.os.Bundle;
import android.view.View;

import annotation.BindEventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.base.feeds.FeedsFragment;
import com.norvivel.zysx.bean.EventBean;
import com.norvivel.zysx.bean.PointBean;
import com.norvivel.zysx.widget.LinearItemDecoration;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.router.AppRouter;

import util.DensityUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

@BindEventBus
public final class LeaguePointFeedsFragment extends FeedsFragment<List<PointBean>, PointBean> {
    /**
     * Created on first use by casting getFeedsModel, so the cast happens when an item is first
     * clicked, not when the fragment is built.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer());

    private final class ViewModelInitializer extends Lambda<LeaguePointViewModel> implements Function0<LeaguePointViewModel> {
        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public final LeaguePointViewModel invoke() {
            return (LeaguePointViewModel) LeaguePointFeedsFragment.this.getFeedsModel();
        }
    }

    private final LeaguePointViewModel getViewModel() {
        return (LeaguePointViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public LinearItemDecoration createItemDecoration() {
        return new LinearItemDecoration(DensityUtil.dp(11));
    }

    @Override
    public View createNoMoreDataFooterView() {
        return null;
    }

    @Override
    public LeaguePointAdapter createRecyclerViewAdapter() {
        return new LeaguePointAdapter();
    }

    @Override
    public void handleEvent(EventBean eventBean) {
        Intrinsics.checkNotNullParameter(eventBean, "eventBean");
        super.handleEvent(eventBean);
        // Events with any other code are only handled by super.
        if (eventBean.getCode() == 5) {
            refreshDataWithoutAnimation();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<PointBean, ? extends BaseViewHolder> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onItemClick(adapter, view, position);
        // The position is stored before navigating, so the view model knows which item was opened.
        getViewModel().setPosition(position);
        AppRouter.INSTANCE.toCoin(adapter.getData().get(position));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Called after super so the refresh layout exists; it disables the pull-to-load-more
        // gesture.
        getRefreshLayout().setEnableLoadMore(false);
    }

    @Override
    public Class<LeaguePointViewModel> viewModelClass() {
        // Tells the base fragment which model class to use, which keeps the cast in
        // ViewModelInitializer valid.
        return LeaguePointViewModel.class;
    }
}
