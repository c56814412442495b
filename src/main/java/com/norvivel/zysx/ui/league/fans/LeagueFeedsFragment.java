/*
 * Fan list page: the base feeds fragment loads data through LeagueViewModel, and onRefreshEnd
 * keeps the full list so filter can narrow the adapter without a new request. Load-more is off and
 * there is no end-of-list footer, because the whole list comes back in one response. filter always
 * works from the last refreshed list and hands the adapter a fresh list of the matches.
 */
package com.norvivel.zysx.ui.league.fans;

import android.view.View;

import com.norvivel.zysx.base.feeds.FeedsFragment;
import com.norvivel.zysx.bean.FansBean;
import com.norvivel.zysx.bean.FeedsResultBean;
import com.norvivel.zysx.widget.LinearItemDecoration;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

import util.DensityUtil;

import kotlin.collections.CollectionsKt;

public final class LeagueFeedsFragment extends FeedsFragment {
    /**
     * The full list from the last refresh, null until the first one ends; filter reads this and
     * never the adapter's list, so widening a query brings back fans an earlier query hid.
     */
    private List<FansBean> data;

    @Override
    public LinearItemDecoration createItemDecoration() {
        return new LinearItemDecoration(DensityUtil.dp(10));
    }

    @Override
    public View createNoMoreDataFooterView() {
        return null;
    }

    @Override
    public LeagueAdapter createRecyclerViewAdapter() {
        return new LeagueAdapter();
    }

    /**
     * Case-sensitive substring match on the mobile number. Example: with mobiles "13800001111" and
     * "13912345678", input "138" keeps only the first and "" keeps both. Before any refresh the
     * adapter receives null.
     */
    public final void filter(String number) {
        Collection matches;
        Intrinsics.checkNotNullParameter(number, "number");
        List<FansBean> allFans = this.data;
        if (allFans == null) {
            matches = null;
        } else {
            Collection found = new ArrayList();
            for (FansBean fan : allFans) {
                // Keep the fans whose mobile number matches the input
                if (StringsKt.contains(fan.getMobile(), number, false)) {
                    found.add(fan);
                }
            }
            matches = found;
        }
        // toMutableList gives the adapter its own list, separate from the found collection.
        getAdapter().setNewInstance(matches != null ? CollectionsKt.toMutableList(matches) : null);
    }

    public final List<FansBean> getData() {
        return this.data;
    }

    @Override
    public boolean isEnableLoadMore(FeedsResultBean feedsResultBean) {
        Intrinsics.checkNotNullParameter(feedsResultBean, "resultBean");
        // Always false: one request returns every fan, so there is no next page.
        return false;
    }

    @Override
    public void onRefreshEnd(FeedsResultBean feedsResultBean) {
        Intrinsics.checkNotNullParameter(feedsResultBean, "resultBean");
        // super runs first so the base class handles the result, then the unfiltered list is
        // cached for filter.
        super.onRefreshEnd(feedsResultBean);
        this.data = (List<FansBean>) feedsResultBean.getFeeds();
    }

    public final void setData(List<FansBean> list) {
        this.data = list;
    }

    @Override
    public Class<LeagueViewModel> viewModelClass() {
        return LeagueViewModel.class;
    }
}
