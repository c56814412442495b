/*
 * Shows a paged list of orders filtered by one bill type. Companion.newInstance stores the type in
 * the fragment arguments. A lazy delegate reads it back, and onViewCreated hands it to
 * BillViewModel, whose getApi sends it with each page request. The adapter and item spacing come
 * from the factory methods the FeedsFragment base calls.
 */
package com.norvivel.zysx.ui.bill.feeds;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import com.norvivel.zysx.base.feeds.FeedsFragment;
import com.norvivel.zysx.bean.OrderBean;
import com.norvivel.zysx.widget.LinearItemDecoration;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import util.DensityUtil;

public final class BillFeedsFragment extends FeedsFragment<List<? extends OrderBean>, OrderBean> {
    /**
     * These values are passed unchanged as the type argument of getCollectionOrders: "all",
     * "payee" for transfers in and "payer" for transfers out.
     */
    public static final String TYPE_ALL = "all";
    public static final String TYPE_TRANSFER_IN = "payee";
    public static final String TYPE_TRANSFER_OUT = "payer";
    /**
     * Both delegates are created in the constructor but only computed on first access, so the
     * arguments and the feeds model are read later, not at construction.
     */
    private final Lazy typeDelegate, viewModelDelegate;

    @Override
    public LinearItemDecoration createItemDecoration() {
        // Spaces rows 10dp apart.
        return new LinearItemDecoration(DensityUtil.dp2px(10));
    }

    @Override
    public BillAdapter createRecyclerViewAdapter() {
        return new BillAdapter();
    }

    @Override
    public Class<BillViewModel> viewModelClass() {
        return BillViewModel.class;
    }

    public final String getType() {
        return (String) typeDelegate.getValue();
    }

    public final BillViewModel getViewModel() {
        return (BillViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().setBackgroundColor(Color.WHITE);
        // Padding is 10dp on the left, top and right, with none at the bottom.
        getRecyclerView().setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10), 0);
        // Gives the view model this fragment's type, which getApi then sends with every page
        // request.
        getViewModel().setType(getType());
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final BillFeedsFragment newInstance(String type) {
            var fragment = new BillFeedsFragment();
            fragment.setArguments(BundleKt.bundleOf(
                    TuplesKt.to("type", type)
            ));
            return fragment;
        }
    }

    public BillFeedsFragment() {
        this.typeDelegate = LazyKt.lazy(new Function0<String>() {
            @Override
            public final String invoke() {
                var arguments = getArguments();
                String str;
                if (arguments != null) {
                    // Falls back to "" when there are no arguments or no "type" entry.
                    if ((str = arguments.getString("type", "")) != null) {
                        return str;
                    }
                }
                return "";
            }
        });
        this.viewModelDelegate = LazyKt.lazy(new Function0<BillViewModel>() {
            @Override
            public final BillViewModel invoke() {
                // The cast relies on the feeds model being a BillViewModel, the class that
                // viewModelClass names.
                return (BillViewModel) getFeedsModel();
            }
        });
    }
}
