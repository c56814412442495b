/*
 * Notification settings screen wired to an AppViewModel, which is created lazily through this
 * package's getter lambdas. Tapping the state icon asks the view model to store the opposite of
 * the current session flag, but the flag and the icon change only when getAllowNoticeLiveData
 * emits. The notice, voice and vibrate rows all call NotificationSetting.enableNotice, and the
 * transfer-reminder row routes to voice settings. onResume shows a service-notice block and forces
 * the icon off whenever NotificationSetting reports notices off.
 */
package com.norvivel.zysx.ui.setting;

import app.router.AppRouter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelLazy;

import notice.NotificationSetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.databinding.ActivityNoticeSettingBinding;
import com.norvivel.zysx.viewmodel.AppViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.Unit;

import util.ViewExtKt;

import kotlin.jvm.functions.Function1;

import session.UserSession;

/**
 * Notification settings screen. The on/off icon follows UserSession's allow-notice flag, unless
 * NotificationSetting reports disabled, in which case it is forced off.
 */
@Route(path = "/app/noticeSetting")
public final class NoticeSettingActivity extends BaseActivity {

    public ActivityNoticeSettingBinding binding;
    /**
     * Resolved on the first getValue against the activity's ViewModelStore, so the view model
     * survives configuration changes.
     */
    private final Lazy appViewModel$delegate;

    public NoticeSettingActivity() {
        DefaultViewModelFactoryGetter factoryProducer = new DefaultViewModelFactoryGetter(this);
        this.appViewModel$delegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(AppViewModel.class),
                new ViewModelStoreGetter(this),
                factoryProducer);
    }

    private final AppViewModel getAppViewModel() {
        return (AppViewModel) appViewModel$delegate.getValue();
    }

    private final void initListener() {
        ImageView ivNoticeState = getBinding().ivNoticeState;
        Intrinsics.checkNotNullExpressionValue(ivNoticeState, "binding.ivNoticeState");
        // An icon tap sends a change request only while NotificationSetting is enabled; otherwise it does
        // nothing.
        ViewExtKt.onClick(ivNoticeState, new NoticeToggleAction());
        // The three rows share one action, and none of them changes the stored flag directly.
        getBinding().tvNotice.setOnClickListener(view -> NotificationSetting.INSTANCE.enableNotice());
        getBinding().tvVoice.setOnClickListener(view -> NotificationSetting.INSTANCE.enableNotice());
        getBinding().tvVibrate.setOnClickListener(view -> NotificationSetting.INSTANCE.enableNotice());
        getBinding().tvTransferReminder.setOnClickListener(view -> AppRouter.instance.toVoiceSetting());
    }

    private final void observeLiveData() {
        // Each emission is the flag the server accepted.
        getAppViewModel().getAllowNoticeLiveData()
                .observe(this, o -> {
                    UserSession userSession = UserSession.instance;
                    // The session is updated before setNoticeState so that the icon reads the new
                    // value.
                    userSession.setAllowNotice((Boolean) o);
                    setNoticeState();
                });
    }

    /**
     * Reads only the stored flag; onResume overrides the icon to off while NotificationSetting is
     * disabled.
     */
    private final void setNoticeState() {
        getBinding().ivNoticeState.setImageResource(UserSession.instance.getAllowNotice()
                ? R.mipmap.ic_notice_on : R.mipmap.ic_notice_off);
    }

    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_notice_setting, 0, 0, 0, false, 30, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final ActivityNoticeSettingBinding inflate = ActivityNoticeSettingBinding.inflate(getLayoutInflater(), getDecorView(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, decorView, false)");
        setBinding(inflate);
        final ScrollView root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        // Shows the stored state before any tap is possible; onResume then reapplies it, taking
        // NotificationSetting into account.
        setNoticeState();
        initListener();
        observeLiveData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a change in NotificationSetting's state made
        // while the screen was away shows up here.
        if (NotificationSetting.INSTANCE.isNoticeOn()) {
            getBinding().layoutServiceNotice.setVisibility(View.GONE);
            getBinding().tvTitleServiceNotice.setVisibility(View.GONE);
            setNoticeState();
        } else {
            getBinding().layoutServiceNotice.setVisibility(View.VISIBLE);
            getBinding().tvTitleServiceNotice.setVisibility(View.VISIBLE);
            getBinding().ivNoticeState.setImageResource(R.mipmap.ic_notice_off);
        }
    }

    /**
     * Throws an uninitialized-property exception if read before onCreate stores the binding; the
     * return null is never reached.
     */
    public final ActivityNoticeSettingBinding getBinding() {
        ActivityNoticeSettingBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ActivityNoticeSettingBinding activityNoticeSettingBinding) {
        Intrinsics.checkNotNullParameter(activityNoticeSettingBinding, "<set-?>");
        this.binding = activityNoticeSettingBinding;
    }

    /**
     * Function1 wrapper for the icon's click action; it reaches the activity's view model and the
     * session through the outer instance.
     */
    private final class NoticeToggleAction extends Lambda implements Function1 {
        public NoticeToggleAction() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            // Passes the untyped Function1 call on to the typed overload and returns Unit as the
            // function result.
            invoke((View) view);
            return Unit.INSTANCE;
        }

        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            if (NotificationSetting.INSTANCE.isNoticeOn()) {
                // Example: if the stored flag is true, this requests false. The icon stays on
                // until the LiveData emission writes false to the session.
                getAppViewModel().setAllowNotice(!UserSession.instance.getAllowNotice());
            }
        }
    }
}
