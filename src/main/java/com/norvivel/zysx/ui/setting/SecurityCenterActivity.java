/*
 * Security center screen with two rows that route to the password change screen through
 * AppRouter.toModifyPassword. The boolean picks the target: the login-password row passes true and
 * the deal-password row passes false. onCreate stores the binding and sets the content view before
 * wiring the listeners, since getBinding throws until the binding exists.
 */
package com.norvivel.zysx.ui.setting;

import app.router.AppRouter;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.databinding.ActivitySecurityCenterBinding;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/app/securityCenter")
public final class SecurityCenterActivity extends BaseActivity {

    public ActivitySecurityCenterBinding binding;

    /**
     * Both listeners only navigate; nothing from the password screen is read back here.
     */
    private final void initListener() {
        getBinding().tvModifyLoginPassword.setOnClickListener(view -> AppRouter.instance.toModifyPassword(true));
        getBinding().tvModifyDealPassword.setOnClickListener(view -> AppRouter.instance.toModifyPassword(false));
    }

    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_security_center, 0, 0, 0, false, 30, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates with the decor view as parent for the layout parameters without attaching it;
        // setContentView attaches the root.
        final ActivitySecurityCenterBinding inflate = ActivitySecurityCenterBinding.inflate(getLayoutInflater(), getDecorView(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, decorView, false)");
        setBinding(inflate);
        final LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        initListener();
    }

    /**
     * Throws an uninitialized-property exception if read before onCreate sets the binding; the
     * return null is never reached.
     */
    public final ActivitySecurityCenterBinding getBinding() {
        ActivitySecurityCenterBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ActivitySecurityCenterBinding activitySecurityCenterBinding) {
        Intrinsics.checkNotNullParameter(activitySecurityCenterBinding, "<set-?>");
        this.binding = activitySecurityCenterBinding;
    }
}
