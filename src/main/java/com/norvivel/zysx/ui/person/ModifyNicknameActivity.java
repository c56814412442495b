/*
 * Lets the user edit their nickname at the /app/modifyNickname route. The field is prefilled from
 * the UserSession profile. Tapping save trims the text and, if anything is left, puts the button
 * into its loading state and asks UserViewModel to update the nickname. The view model's update
 * LiveData then clears the loading state and, on success, shows a toast and closes the screen.
 */
package com.norvivel.zysx.ui.person;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.ApiResult;
import com.norvivel.zysx.bean.ProfileBean;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.bean.UserBean;
import com.norvivel.zysx.databinding.ActivityModifyNicknameBinding;
import com.norvivel.zysx.viewmodel.UserViewModel;
import com.norvivel.zysx.widget.LoadingButton;

import session.UserSession;
import app.core.ToastUtils;
import util.ViewExtKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

@Route(path = "/app/modifyNickname")
public final class ModifyNicknameActivity extends BaseActivity {

    public ActivityModifyNicknameBinding binding;

    /**
     * Resolves UserViewModel from this activity's own ViewModelStore with the default factory on
     * first access, so the instance survives configuration changes but is not the one
     * PersonCenterActivity holds.
     */
    private final Lazy userViewModel$delegate;

    public ModifyNicknameActivity() {
        // Both providers run only when the view model is first read, which must be no earlier than
        // onCreate because the activity's ViewModelStore is unavailable before the activity is
        // attached.
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        this.userViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
    }

    private final UserViewModel getUserViewModel() {
        return (UserViewModel) this.userViewModel$delegate.getValue();
    }

    private final void initListener() {
        LoadingButton btnSave = getBinding().btnSave;
        Intrinsics.checkNotNullExpressionValue(btnSave, "binding.btnSave");
        final class SaveClickHandler extends Lambda implements Function1 {
            SaveClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                invoke((View) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ModifyNicknameActivity.this.updateNickname();
            }
        }
        // The handler ignores the clicked view and just runs updateNickname.
        ViewExtKt.onClick(btnSave, new SaveClickHandler());
    }

    private final void initView() {
        String nickname;
        ProfileBean profile;
        UserBean user = UserSession.INSTANCE.getUserInfo().getUser();
        String str = "";
        // A missing user, profile or nickname leaves the field empty rather than showing null.
        if (user != null && (profile = user.getProfile()) != null && (nickname = profile.getNickname()) != null) {
            str = nickname;
        }
        getBinding().etNickname.setText(str);
    }

    private final void observeLiveData() {
        // Registered with this activity as lifecycle owner, so results arrive only while it is at
        // least started, and the observer is removed on destroy.
        getUserViewModel().getUpdateNicknameLiveData().observe(this, result -> onNicknameUpdated(this, result));
    }

    private static final void onNicknameUpdated(ModifyNicknameActivity activity, ApiResult apiResult) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Loading stops for every result; a result other than success leaves the screen open with
        // the button usable again and shows nothing here.
        activity.getBinding().btnSave.setLoading(false);
        if (apiResult instanceof ApiResult.Success) {
            ToastUtils.show(com.bolan.android.international.R.string.save_success);
            activity.finish();
        }
    }

    private final void updateNickname() {
        // Trimming means input such as "  abc  " is saved as "abc", and input made only of spaces
        // counts as empty.
        String nickname = StringsKt.trim((CharSequence) getBinding().etNickname.getText().toString()).toString();
        if (!(nickname.length() == 0)) {
            // The loading state starts before the request, so the button shows the pending save
            // until onNicknameUpdated clears it.
            getBinding().btnSave.setLoading(true);
            getUserViewModel().updateNickname(nickname);
            return;
        }
        ToastUtils.show(com.bolan.android.international.R.string.please_input_nickname);
    }

    public final ActivityModifyNicknameBinding getBinding() {
        ActivityModifyNicknameBinding activityModifyNicknameBinding = this.binding;
        if (activityModifyNicknameBinding != null) {
            return activityModifyNicknameBinding;
        }
        // Throws UninitializedPropertyAccessException, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public TitleBean initTitle() {
        return new TitleBean(com.bolan.android.international.R.string.title_modify_nickname, 0, 0, 0, false, 30, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityModifyNicknameBinding activityModifyNicknameBinding = ActivityModifyNicknameBinding.inflate(getLayoutInflater(), getDecorView(), false);
        Intrinsics.checkNotNullExpressionValue(activityModifyNicknameBinding, "inflate(layoutInflater, decorView, false)");
        setBinding(activityModifyNicknameBinding);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        // The binding must be set before initView, initListener and observeLiveData read it.
        initView();
        initListener();
        observeLiveData();
    }

    public final void setBinding(ActivityModifyNicknameBinding activityModifyNicknameBinding) {
        Intrinsics.checkNotNullParameter(activityModifyNicknameBinding, "<set-?>");
        this.binding = activityModifyNicknameBinding;
    }
}
