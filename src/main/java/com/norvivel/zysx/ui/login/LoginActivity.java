/*
 * Builds the login screen. onCreate inflates the binding, styles the status bar, sets up the
 * clickable agreement text and the button handlers, then observes login results from a
 * UserViewModel held by this activity. Tapping login trims and checks the phone number and then
 * the password, and shows a toast for the first check that fails. Only when both checks pass does
 * it put the button into its loading state and pass both values to the view model. Every login
 * result clears the loading state, and a success closes the screen. getBinding throws until
 * onCreate has set the binding, so every other method must run after that.
 */
package com.norvivel.zysx.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.router.AppRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.ApiResult;
import com.norvivel.zysx.databinding.ActivityLoginBinding;
import com.norvivel.zysx.viewmodel.UserViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import ext.ContextExt;
import util.PhoneNumberValidator;
import app.core.ToastUtils;

import text.AgreementText;

/**
 * 登录页
 */
@Route(path = "/app/login")
public final class LoginActivity extends BaseActivity {
    /**
     * The view model is built on the first getValue call, from this activity's ViewModelStore and
     * default factory, so login() and observeLiveData() share one instance.
     */
    private final Lazy userViewModelDelegate;
    public ActivityLoginBinding binding;

    public LoginActivity() {
        this.userViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new Function0<ViewModelStore>() {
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

    private final UserViewModel getUserViewModel() {
        return (UserViewModel) this.userViewModelDelegate.getValue();
    }

    private final void initListener() {
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity.this.finish();
            }
        });
        getBinding().ivIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppRouter.INSTANCE.toWeb("https://docs.example/auth-question.html");
            }
        });
        getBinding().tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppRouter.INSTANCE.toForgetPassword();
            }
        });
        getBinding().tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppRouter.INSTANCE.toRegister();
            }
        });
        getBinding().btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity.this.login();
            }
        });
    }

    private final void initStatusBar() {
        // setSystemUiVisibility replaces all current flags with this single one. On API 23 and
        // later, the light status bar flag draws the status bar icons dark so they stay visible on
        // the status bar color.
        getWindow().setStatusBarColor(ContextExt.getColorCompat(this, R.color.f6));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private final void initView() {
        getBinding().tvAgreement.setText(AgreementText.INSTANCE.build());
        // Without LinkMovementMethod, the clickable spans in the agreement text would not respond
        // to taps. The transparent highlight stops a tapped link from being painted with a
        // background.
        getBinding().tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvAgreement.setHighlightColor(ContextExt.getColorCompat(this, R.color.transparent));
    }

    private final void login() {
        // The text is trimmed first, so input made only of spaces counts as empty and shows the
        // first toast rather than the invalid-number one.
        String phoneNum = StringsKt.trim(getBinding().etPhoneNum.getText().toString()).toString();
        if (phoneNum.length() == 0) {
            ToastUtils.show(R.string.please_input_phone_num);
        } else if (!PhoneNumberValidator.isValid(phoneNum)) {
            ToastUtils.show(R.string.please_input_current_phone_num);
        } else {
            // The password is trimmed the same way, so a password made only of spaces is treated
            // as missing.
            String password = StringsKt.trim(String.valueOf(getBinding().etPassword.getText())).toString();
            if (password.length() == 0) {
                ToastUtils.show(R.string.please_input_login_password);
                return;
            }
            // Loading is turned on only after every check passes, and only the observer turns it
            // off. Each login call must therefore lead to an emitted result, or the button stays
            // in the loading state.
            getBinding().btnLogin.setLoading(true);
            getUserViewModel().login(phoneNum, password);
        }
    }

    private final void observeLiveData() {
        getUserViewModel().getLoginLiveData().observe(this, apiResult -> {
            // Loading is cleared for every result. Only ApiResult.Success closes the screen; any
            // other result keeps the form open so the user can try again.
            getBinding().btnLogin.setLoading(false);
            if (apiResult instanceof ApiResult.Success) {
                finish();
            }
        });
    }

    public final ActivityLoginBinding getBinding() {
        ActivityLoginBinding activityLoginBinding = this.binding;
        if (activityLoginBinding != null) {
            return activityLoginBinding;
        }
        // This throws, so the return below is never reached. Any call before setBinding fails here
        // instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor view is passed as the parent only for layout parameters; attach is false, so
        // setContentView does the attaching. The binding must be set before initView, initListener
        // and observeLiveData, because each of them calls getBinding.
        setBinding(ActivityLoginBinding.inflate(getLayoutInflater(), getDecorView(), false));
        setContentView(getBinding().getRoot());
        initStatusBar();
        initView();
        initListener();
        observeLiveData();
        // Tells AppRouter that the policy is accepted each time this screen is created, whether or
        // not a login ever succeeds.
        AppRouter.INSTANCE.setPolicyAccepted(true);
    }

    public final void setBinding(ActivityLoginBinding activityLoginBinding) {
        Intrinsics.checkNotNullParameter(activityLoginBinding, "<set-?>");
        this.binding = activityLoginBinding;
    }
}
