/*
 * Shows the paged flow records of one coin as a FeedsFragment, supplying FlowAdapter, a divider
 * decoration and FlowViewModel to the base class. Once the view is created it hands the coin id to
 * the view model, which uses it in every page request. The coin id is read lazily from the host
 * FlowActivity's bean, and the view model comes from the base class's getFeedsModel.
 */
package com.norvivel.zysx.ui.coin.flow;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bolan.android.international.R;
import com.norvivel.zysx.base.feeds.FeedsFragment;
import com.norvivel.zysx.bean.FlowBean;
import com.norvivel.zysx.bean.PointBean;
import com.norvivel.zysx.widget.LinearItemDecoration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import ext.ContextExt;

public final class FlowFragment extends FeedsFragment<List<? extends FlowBean>, FlowBean> {
    /**
     * Computed once, on first use; later changes to the activity's bean are not seen.
     */
    private final Lazy coinIdLazy;

    private final Lazy viewModelLazy;

    public FlowFragment() {
        this.coinIdLazy = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                FragmentActivity activity = getActivity();
                FlowActivity flowActivity = activity instanceof FlowActivity ? (FlowActivity) activity : null;
                if (flowActivity == null) {
                    // Falls back to coin id 1 when the host is not a FlowActivity or when its bean
                    // is null.
                    return 1;
                }
                PointBean bean = flowActivity.bean;
                if (bean == null) {
                    return 1;
                }
                return bean.getCoin_id();
            }
        });
        this.viewModelLazy = LazyKt.lazy(new Function0<FlowViewModel>() {
            @Override
            public final FlowViewModel invoke() {
                // Reuses the model held by the base class, cast to FlowViewModel, the class that
                // viewModelClass returns.
                return (FlowViewModel) getFeedsModel();
            }
        });
    }

    private final int getCoinId() {
        return ((Number) coinIdLazy.getValue()).intValue();
    }

    private final FlowViewModel getViewModel() {
        return (FlowViewModel) viewModelLazy.getValue();
    }

    @Override
    public @NotNull FlowAdapter createRecyclerViewAdapter() {
        return new FlowAdapter();
    }

    @Override
    public @Nullable LinearItemDecoration createItemDecoration() {
        // Passes 1 and the f5 color to LinearItemDecoration.
        return new LinearItemDecoration(1, ContextExt.getColorCompat(requireContext(), R.color.f5));
    }

    @Override
    public @NotNull Class<FlowViewModel> viewModelClass() {
        return FlowViewModel.class;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated; from this point on the view model's requests use this
        // coin id instead of its default of 0.
        getViewModel().setCoinId(getCoinId());
    }
}
