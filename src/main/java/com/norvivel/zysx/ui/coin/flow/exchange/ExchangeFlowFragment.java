/*
 * Shows the paged exchange records for one coin inside ExchangeFlowActivity. The constructor
 * builds two lazy delegates: one reads coinId from the host activity, and the other casts the base
 * class's feeds model to ExchangeFlowModel. onViewCreated styles the refresh layout and the list,
 * then copies the coin id into the model, whose getApi sends it with each page request.
 */
package com.norvivel.zysx.ui.coin.flow.exchange;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivel.zysx.base.feeds.FeedsFragment;
import com.norvivel.zysx.bean.ExchangeRecordBean;
import com.norvivel.zysx.widget.LinearItemDecoration;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.DensityUtil;

public final class ExchangeFlowFragment extends FeedsFragment<List<? extends ExchangeRecordBean>, ExchangeRecordBean> {

    /**
     * Holds the coin id read on first access; Lazy keeps that first value, so a later change to
     * the activity's coinId is not seen here.
     */
    private final Lazy coinIdDelegate;
    private final Lazy viewModelDelegate;

    private final int getCoinId() {
        return ((Number) coinIdDelegate.getValue()).intValue();
    }

    public final ExchangeFlowModel getViewModel() {
        return (ExchangeFlowModel) viewModelDelegate.getValue();
    }

    /**
     * The delegates only store providers, so constructing the fragment reads neither the activity
     * nor the model; that work waits until a getter runs.
     */
    public ExchangeFlowFragment() {
        coinIdDelegate = LazyKt.lazy(new ExchangeCoinIdProvider());
        viewModelDelegate = LazyKt.lazy(new ExchangeViewModelProvider());
    }

    @Override
    public Class<ExchangeFlowModel> viewModelClass() {
        return ExchangeFlowModel.class;
    }

    @Override
    public ExchangeFlowAdapter createRecyclerViewAdapter() {
        return new ExchangeFlowAdapter();
    }

    @Override
    public LinearItemDecoration createItemDecoration() {
        return new LinearItemDecoration(DensityUtil.dp2px(10), 0, 0, 0, RecyclerView.VERTICAL, 0, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        getRefreshLayout().setBackgroundColor(Color.WHITE);

        RecyclerView recyclerView = getRecyclerView();
        int padding = DensityUtil.dp2px(10);
        recyclerView.setPadding(padding, padding, padding, 0);

        // This is the only read of getCoinId and comes after super.onViewCreated, so the host
        // activity is attached when the provider runs.
        getViewModel().setCoinId(getCoinId());
    }

    private final class ExchangeCoinIdProvider extends Lambda<Integer> implements Function0<Integer> {
        public ExchangeCoinIdProvider() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            FragmentActivity activity = getActivity();
            ExchangeFlowActivity exchangeFlowActivity;
            // instanceof is false for null, so a missing host or a different activity gives 0, and
            // that 0 stays cached.
            if (activity instanceof ExchangeFlowActivity) {
                exchangeFlowActivity = (ExchangeFlowActivity) activity;
            } else {
                exchangeFlowActivity = null;
            }
            return exchangeFlowActivity == null ? 0 : exchangeFlowActivity.coinId;
        }
    }

    private final class ExchangeViewModelProvider extends Lambda<ExchangeFlowModel> implements Function0<ExchangeFlowModel> {
        public ExchangeViewModelProvider() {
            super(0);
        }

        @Override
        public final ExchangeFlowModel invoke() {
            // The cast requires getFeedsModel to return an ExchangeFlowModel, the class that
            // viewModelClass names.
            return (ExchangeFlowModel) getFeedsModel();
        }
    }
}
