/*
 * Shows one system notice. onCreate inflates the binding, asks the AppViewModel held by this
 * activity for the notice with the routed id, then observes the detail LiveData. Each non-null
 * result sets the screen title to the notice type. It also fills the title, the publish time
 * through a format string, and the content after passing it through
 * PhoneNumberValidator.formatContent. A null result leaves the views as they are.
 */
package com.norvivel.zysx.ui.notice.detail;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.SystemNoticeDetailBean;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.databinding.ActivitySystemNoticeBinding;
import com.norvivel.zysx.viewmodel.AppViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import util.PhoneNumberValidator;

/**
 * 系统公告详情页
 */
@Route(path = "/app/systemNoticeDetail")
public final class SystemNoticeDetailActivity extends BaseActivity {
    /**
     * The AppViewModel is built on the first getValue call from this activity's ViewModelStore and
     * default factory, so initData and observeLiveData use the same instance.
     */
    private final Lazy appViewModelDelegate;
    /**
     * ARouter's injector sets this from the route's "id" extra. initData reads it in onCreate, so
     * the route value must be in place by then, or the request uses the initial value.
     */
    @Autowired
    public String id = "";
    public ActivitySystemNoticeBinding binding;

    public SystemNoticeDetailActivity() {
        this.appViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppViewModel.class), new Function0<ViewModelStore>() {
            @Override // kotlin.jvm.functions.Function0
            public final ViewModelStore invoke() {
                return getViewModelStore();
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override // kotlin.jvm.functions.Function0
            public final ViewModelProvider.Factory invoke() {
                return getDefaultViewModelProviderFactory();
            }
        });
    }

    private final AppViewModel getAppViewModel() {
        return (AppViewModel) this.appViewModelDelegate.getValue();
    }

    private final void initData() {
        // The request starts before the observer is attached. LiveData hands its latest value to
        // an observer when it becomes active, so a result posted before that point is still shown.
        getAppViewModel().getSystemNoticeDetail(this.id);
    }

    private final void observeLiveData() {
        getAppViewModel().getSystemNoticeDetailLiveData().observe(this, systemNoticeDetailBean -> {
            if (systemNoticeDetailBean != null) {
                setTitle(systemNoticeDetailBean.getType_display());
                getBinding().tvTitle.setText(systemNoticeDetailBean.getTitle());
                // publish_at_stub is a format string, and created_at is inserted into it
                // unchanged.
                getBinding().tvTime.setText(getString(R.string.publish_at_stub, systemNoticeDetailBean.getCreated_at()));
                getBinding().tvContent.setText(PhoneNumberValidator.formatContent(systemNoticeDetailBean.getContent()));
            }
        });
    }

    public final ActivitySystemNoticeBinding getBinding() {
        ActivitySystemNoticeBinding activitySystemNoticeBinding = this.binding;
        if (activitySystemNoticeBinding != null) {
            return activitySystemNoticeBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public TitleBean initTitle() {
        // No title string resource is passed here, unlike the list screen. observeLiveData sets
        // the visible title from the loaded notice's type.
        return new TitleBean(0, 0, 0, Color.WHITE, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initData and observeLiveData run, because the observer
        // writes into it through getBinding.
        setBinding(ActivitySystemNoticeBinding.inflate(getLayoutInflater(), getDecorView(), false));
        setContentView(getBinding().getRoot());
        initData();
        observeLiveData();
    }

    public final void setBinding(ActivitySystemNoticeBinding activitySystemNoticeBinding) {
        Intrinsics.checkNotNullParameter(activitySystemNoticeBinding, "<set-?>");
        this.binding = activitySystemNoticeBinding;
    }
}
