/*
 * Shows a paged list of shops near a location, built on the FeedsFragment base with StoreAdapter
 * rows and StoreViewModel queries. newInstance stores the LocationBean in the arguments, and
 * onViewCreated copies its coordinates into the view model. After that, switchRadius or a search
 * keyword updates the query and calls refreshData. When hosted by StoreSearchActivity, the
 * fragment also follows that activity's keyword. Tapping a row opens the shop detail with the
 * shop's id and distance.
 */
package com.norvivel.zysx.ui.store;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.base.feeds.FeedsFragment;
import com.norvivel.zysx.bean.LocationBean;
import com.norvivel.zysx.bean.StoreBean;
import com.norvivel.zysx.ui.store.search.StoreSearchActivity;
import com.norvivel.zysx.widget.LinearItemDecoration;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.router.AppRouter;

import ext.ContextExt;

public final class StoreFeedsFragment extends FeedsFragment<List<? extends StoreBean>, StoreBean> {
    /**
     * Static factory holder. newInstance creates the fragment with its location argument.
     */
    public static final FragmentFactory Companion = new FragmentFactory(null);
    private final Lazy beanLazy;
    private final Lazy viewModelLazy;

    public static final class FragmentFactory {
        public FragmentFactory() {
        }

        public FragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final StoreFeedsFragment newInstance(LocationBean locationBean) {
            Intrinsics.checkNotNullParameter(locationBean, "bean");
            StoreFeedsFragment fragment = new StoreFeedsFragment();
            // Stored as a Parcelable under "bean", the key that LocationBeanInitializer reads
            // back.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("bean", locationBean)));
            return fragment;
        }
    }

    public StoreFeedsFragment() {
        final class ViewModelInitializer extends Lambda<StoreViewModel> implements Function0<StoreViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final StoreViewModel invoke() {
                // Casts the base class's feeds model, which relies on that model being of the
                // class named in viewModelClass.
                return (StoreViewModel) getFeedsModel();
            }
        }

        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
        final class LocationBeanInitializer extends Lambda<LocationBean> implements Function0<LocationBean> {
            public LocationBeanInitializer() {
                super(0);
            }

            @Override
            public final LocationBean invoke() {
                LocationBean locationBean = null;
                Bundle arguments = getArguments();
                if (arguments != null) {
                    locationBean = (LocationBean) arguments.getParcelable("bean");
                }
                // Without arguments or a "bean" entry, this falls back to a location of 0.0, 0.0,
                // which onViewCreated then sends as "0.0" strings.
                return locationBean == null ? new LocationBean(0.0d, 0.0d, null, null, null) : locationBean;
            }
        }

        this.beanLazy = LazyKt.lazy(new LocationBeanInitializer());
    }

    private LocationBean getBean() {
        return (LocationBean) this.beanLazy.getValue();
    }

    private StoreViewModel getViewModel() {
        return (StoreViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Only a StoreSearchActivity host supplies keywords. Under StoreActivity this returns at once
     * and name stays empty. Observing with the view lifecycle owner ends the subscription when the
     * view is destroyed.
     */
    private void observeKeyword() {
        StoreSearchActivity storeSearchActivity;
        FragmentActivity requireActivity = requireActivity();
        if (requireActivity instanceof StoreSearchActivity) {
            storeSearchActivity = (StoreSearchActivity) requireActivity;
        } else {
            storeSearchActivity = null;
        }
        if (storeSearchActivity == null) {
            return;
        }
        final StoreFeedsFragment storeFeedsFragment = this;
        storeSearchActivity.getKeywordLiveData().observe(getViewLifecycleOwner(), s -> {
            Intrinsics.checkNotNullParameter(storeFeedsFragment, "this$0");
            // Each keyword replaces the name filter and reloads the list through refreshData.
            storeFeedsFragment.getViewModel().setName(s);
            storeFeedsFragment.refreshData();
        });
    }

    @Override
    public LinearItemDecoration createItemDecoration() {
        return new LinearItemDecoration(1, ContextExt.getColorCompat(requireContext(), R.color.d2));
    }

    @Override
    public StoreAdapter createRecyclerViewAdapter() {
        return new StoreAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<StoreBean, ? extends BaseViewHolder> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onItemClick(adapter, view, position);
        StoreBean storeBean = adapter.getData().get(position);
        // Passes the row's own distance, unlike StoreActivity's own-shop button, which passes 0.0.
        AppRouter.INSTANCE.toStoreDetail(storeBean.getId(), storeBean.getDistance());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        observeKeyword();
        // Coordinates are stored as strings, so longitude 113.5 becomes "113.5", the form in which
        // StoreViewModel sends them to the API.
        getViewModel().setLongitude(String.valueOf(getBean().getLongitude()));
        getViewModel().setLatitude(String.valueOf(getBean().getLatitude()));
    }

    /**
     * Called from StoreActivity's radius popup. The new radius applies to the reload that follows
     * immediately.
     */
    public final void switchRadius(String radius) {
        getViewModel().setRadius(radius);
        refreshData();
    }

    @Override
    public Class<StoreViewModel> viewModelClass() {
        return StoreViewModel.class;
    }
}
