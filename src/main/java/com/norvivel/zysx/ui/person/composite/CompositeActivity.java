/*
 * Requests composite statistics from a shared TransferViewModel and shows the exchange and
 * withdrawal fee values it returns. The view model is created lazily from the activity's
 * ViewModelStore and default factory, through the two getter lambdas in this package. onCreate
 * first inflates and stores the binding, because getBinding throws until then. It then starts the
 * request and subscribes to the result LiveData.
 */
package com.norvivel.zysx.ui.person.composite;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.databinding.ActivityCompositeBinding;
import com.norvivel.zysx.viewmodel.TransferViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

@Route(path = "/app/composite")
public final class CompositeActivity extends BaseActivity {

    public ActivityCompositeBinding binding;
    /**
     * Creates the TransferViewModel on the first getValue and afterwards reuses the same instance
     * from the activity's ViewModelStore, so it survives configuration changes.
     */
    private final Lazy transferViewModel$delegate;

    public CompositeActivity() {
        DefaultViewModelFactoryGetter factoryProducer = new DefaultViewModelFactoryGetter(this);
        this.transferViewModel$delegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(TransferViewModel.class),
                new ViewModelStoreGetter(this),
                factoryProducer);
    }

    private final TransferViewModel getTransferViewModel() {
        return (TransferViewModel) transferViewModel$delegate.getValue();
    }

    private final void initData() {
        // Only starts the request; the result arrives through getCompositeStatisticsLiveData,
        // which observeLiveData subscribes to.
        getTransferViewModel().compositeStatistics();
    }

    private final void observeLiveData() {
        getTransferViewModel().getCompositeStatisticsLiveData()
                .observe(this, bean -> {
                    // A null emission leaves both fee texts unchanged.
                    if (bean != null) {
                        getBinding().tvExchange.setText(bean.getExchange_fee());
                        getBinding().tvWithdraw.setText(bean.getWithdraw_fee());
                    }
                });
    }

    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_composite, 0, 0, 0, false, 30, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final ActivityCompositeBinding inflate = ActivityCompositeBinding.inflate(getLayoutInflater(), getDecorView(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, decorView, false)");
        setBinding(inflate);
        final LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        // Starting the request before observing loses nothing, because LiveData hands its latest
        // value to an observer once it becomes active.
        initData();
        observeLiveData();
    }

    /**
     * Throws an uninitialized-property exception if called before onCreate has stored the binding;
     * the return null is never reached.
     */
    public final ActivityCompositeBinding getBinding() {
        ActivityCompositeBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ActivityCompositeBinding activityCompositeBinding) {
        Intrinsics.checkNotNullParameter(activityCompositeBinding, "<set-?>");
        this.binding = activityCompositeBinding;
    }
}
