/*
 * Hosts the store list screen: it looks up the user's own shop through a view model and waits for
 * a location result before adding a StoreFeedsFragment into R.id.container. onCreate inflates the
 * binding, wires the click handlers, requests the shop, observes the result and finally starts
 * location. The location callback then creates and adds the fragment. The move-in button stays
 * disabled until the first shop result arrives, and its label and target depend on whether
 * storeBean is set. The radius popup feeds the chosen radius into the fragment, and event-bus
 * events with code 2 re-request the shop.
 */
package com.norvivel.zysx.ui.store;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import annotation.BindEventBus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.EventBean;
import com.norvivel.zysx.bean.LocationBean;
import com.norvivel.zysx.bean.StoreBean;
import com.norvivel.zysx.databinding.ActivityStoreBinding;
import com.norvivel.zysx.sdk.LocationSdk;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import popup.PopupHelper;

import app.router.AppRouter;

@BindEventBus
@Route(path = "/app/store")
public final class StoreActivity extends BaseActivity {

    /**
     * Set once in onCreate through setBinding and read through getBinding, which throws if called
     * before that.
     */
    public ActivityStoreBinding binding;

    /**
     * Last location delivered by LocationSdk. It stays null until the first callback, and
     * addFragment does nothing while it is null.
     */
    private LocationBean locationBean;

    /**
     * Created together with the activity, but no lookup starts until startLocation runs at the end
     * of onCreate.
     */
    private final LocationSdk locationSdk = new LocationSdk(this, new LocationCallback());

    final class LocationCallback extends Lambda implements Function1 {

        public LocationCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((LocationBean) o);
            return Unit.INSTANCE;
        }

        /**
         * Each result replaces locationBean and calls addFragment. Once the fragment exists, later
         * results do not reach it, because its arguments were fixed when it was created.
         */
        public final void invoke(LocationBean bean) {
            locationBean = bean;
            addFragment();
        }
    }

    /**
     * Null until the first location result. The radius popup drops its selection while this is
     * null.
     */
    StoreFeedsFragment fragment;

    /**
     * The view model is built on the first getStoreViewModel call, from the activity's
     * ViewModelStore and default factory supplied by the two provider classes below. It therefore
     * lives as long as that store.
     */
    private final Lazy storeViewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(com.norvivel.zysx.viewmodel.StoreViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Own shop from the latest result. Null means the user has no shop, which sends the button to
     * the registration flow.
     */
    private StoreBean storeBean;

    final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

        public final ComponentActivity activity;

        ViewModelFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

        public final ComponentActivity activity;

        ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * The guards keep repeated location results from creating a second fragment or adding the same
     * one twice. commitNowAllowingStateLoss runs the transaction at once and is allowed even after
     * state has been saved.
     */
    private void addFragment() {
        if (locationBean == null)
            return;

        if (fragment == null) {
            Intrinsics.checkNotNull(locationBean);
            fragment = StoreFeedsFragment.Companion.newInstance(locationBean);
        }

        Intrinsics.checkNotNull(fragment);
        if (!fragment.isAdded()) {
            Intrinsics.checkNotNull(fragment);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commitNowAllowingStateLoss();
        }
    }

    public final ActivityStoreBinding getBinding() {
        ActivityStoreBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // throwUninitializedPropertyAccessException always throws, so the return below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    private final com.norvivel.zysx.viewmodel.StoreViewModel getStoreViewModel() {
        return (com.norvivel.zysx.viewmodel.StoreViewModel) this.storeViewModelLazy.getValue();
    }

    @Override
    public void handleEvent(EventBean eventBean) {
        Intrinsics.checkNotNullParameter(eventBean, "eventBean");
        super.handleEvent(eventBean);
        // Code 2 re-runs the shop request, and the observer in observeLiveData updates the button
        // with the new result.
        if (eventBean.getCode() == 2) {
            loadData();
        }
    }

    private void initListener() {
        final StoreActivity activity = this;
        getBinding().ivBack.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
        });
        getBinding().tvSearch.setOnClickListener(view -> {
            AppRouter.INSTANCE.toStoreSearch();
        });
        getBinding().tvMoveInNow.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Open the own shop when one exists, otherwise start the move-in flow
            StoreBean storeBean = activity.storeBean;
            if (storeBean != null) {
                Intrinsics.checkNotNull(storeBean);
                // The own-shop entry passes 0.0 as the distance, whereas list rows pass their own
                // distance.
                AppRouter.INSTANCE.toStoreDetail(storeBean.getId(), 0.0);
            } else {
                AppRouter.INSTANCE.toBusinessRegister();
            }
        });
        // The popup receives the arrow view along with the clicked layout and reports the chosen
        // radius string to RadiusCallback.
        getBinding().layoutAll.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(activity, "this$0");

            PopupHelper popupHelper = PopupHelper.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(view, "it");
            ImageView ivArrow = activity.getBinding().ivArrow;
            Intrinsics.checkNotNullExpressionValue(ivArrow, "binding.ivArrow");
            final class RadiusCallback extends Lambda implements Function1 {
                RadiusCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((String) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(String s) {
                    // Before any location result there is no fragment, so a radius chosen at that
                    // point is dropped.
                    if (activity.fragment != null) {
                        activity.fragment.switchRadius(s);
                    }
                }
            }
            popupHelper.showPopup(activity, view, ivArrow, new RadiusCallback());
        });
    }

    private void initView() {
        // The button stays disabled until the first shop result, so it cannot route anywhere
        // before storeBean is known.
        getBinding().tvMoveInNow.setEnabled(false);
    }

    private void loadData() {
        getStoreViewModel().getMyStore();
    }

    private void observeLiveData() {
        final StoreActivity activity = this;
        // LiveData hands its current value to a newly added observer once the activity is started,
        // so calling loadData before observe does not lose the result.
        getStoreViewModel().getMyStoreLiveData().observe(this, bean -> {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.getBinding().tvMoveInNow.setEnabled(true);
            // A shop counts as present only when bean is non-null, has a shop and has a code other
            // than 0. For example, a shop with code 0 still shows move_in_now and clears
            // storeBean.
            if (bean == null ? false : bean.getShop() != null && bean.getCode() != 0) {
                activity.storeBean = bean.getShop();
                activity.getBinding().tvMoveInNow.setText(activity.getString(R.string.my_shop));
            } else {
                activity.storeBean = null;
                activity.getBinding().tvMoveInNow.setText(activity.getString(R.string.move_in_now));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStoreBinding binding = ActivityStoreBinding.inflate(getLayoutInflater(), getDecorView(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, decorView, false)");
        setBinding(binding);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);

        // Order matters here. initView disables the button before any result can enable it, and
        // startLocation comes last, once the content view holding R.id.container is set.
        initView();
        initListener();
        loadData();
        observeLiveData();
        startLocation();
    }

    public final void setBinding(ActivityStoreBinding activityStoreBinding) {
        Intrinsics.checkNotNullParameter(activityStoreBinding, "<set-?>");
        this.binding = activityStoreBinding;
    }

    private void startLocation() {
        locationSdk.startLocation();
    }
}
