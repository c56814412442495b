/*
 * Shows one of the withdraw or transfer record lists inside WithdrawFlowActivity, chosen by the
 * activity's type string. The constructor builds two lazy delegates: one reads type from the host
 * activity, and the other casts the base class's feeds model to WithdrawFlowModel. onViewCreated
 * styles the refresh layout and the list, then hands the type to the model, whose getApi uses it
 * to pick the endpoint.
 */
package com.norvivel.zysx.ui.coin.flow.withdraw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivel.zysx.base.feeds.FeedsFragment;
import com.norvivel.zysx.bean.WithdrawRecordBean;
import com.norvivel.zysx.widget.LinearItemDecoration;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.DensityUtil;

public final class WithdrawFlowFragment extends FeedsFragment<List<? extends WithdrawRecordBean>, WithdrawRecordBean> {

    /**
     * Keeps the first type that was read; later changes to the activity's field are not seen.
     */
    private final Lazy typeDelegate;
    private final Lazy viewModelDelegate;

    public final String getType() {
        return (String) typeDelegate.getValue();
    }

    public final WithdrawFlowModel getViewModel() {
        return (WithdrawFlowModel) viewModelDelegate.getValue();
    }

    public WithdrawFlowFragment() {
        typeDelegate = LazyKt.lazy(new WithdrawTypeProvider());
        viewModelDelegate = LazyKt.lazy(new WithdrawViewModelProvider());
    }

    @Override
    public Class<WithdrawFlowModel> viewModelClass() {
        return WithdrawFlowModel.class;
    }

    @Override
    public WithdrawFlowAdapter createRecyclerViewAdapter() {
        return new WithdrawFlowAdapter();
    }

    @Override
    public LinearItemDecoration createItemDecoration() {
        return new LinearItemDecoration(DensityUtil.dp2px(10));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        getRefreshLayout().setBackgroundColor(Color.WHITE);

        RecyclerView recyclerView = getRecyclerView();
        int padding = DensityUtil.dp2px(10);
        recyclerView.setPadding(padding, padding, padding, 0);

        // setType rejects null, so the provider's fallback to "" is what keeps this call from
        // throwing when the activity's type is null.
        getViewModel().setType(getType());
    }

    private final class WithdrawTypeProvider extends Lambda<String> implements Function0<String> {
        public WithdrawTypeProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            FragmentActivity activity = getActivity();
            WithdrawFlowActivity withdrawFlowActivity;
            if (activity instanceof WithdrawFlowActivity) {
                withdrawFlowActivity = (WithdrawFlowActivity) activity;
            } else {
                withdrawFlowActivity = null;
            }
            // A host that is not a WithdrawFlowActivity, including no host at all, yields "",
            // which the model treats like any unknown type, so it loads the plain withdraw
            // records.
            if (withdrawFlowActivity == null) {
                return "";
            }
            String str = withdrawFlowActivity.type;
            return str == null ? "" : str;
        }
    }

    private final class WithdrawViewModelProvider extends Lambda<WithdrawFlowModel> implements Function0<WithdrawFlowModel> {
        public WithdrawViewModelProvider() {
            super(0);
        }

        @Override
        public final WithdrawFlowModel invoke() {
            // The cast requires getFeedsModel to return a WithdrawFlowModel, the class that
            // viewModelClass names.
            return (WithdrawFlowModel) getFeedsModel();
        }
    }
}
