/*
 * About-us screen with a title and four text rows; each row opens a fixed web page through
 * AppRouter.toWeb: the function introduction, privacy policy, service agreement or licenses.
 * onCreate must store the binding before initListener runs, since getBinding throws until the
 * binding is set.
 */
package com.norvivel.zysx.ui.setting;

import app.router.AppRouter;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.databinding.ActivityAboutUsBinding;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/app/aboutUs")
public final class AboutUsActivity extends BaseActivity {

    public ActivityAboutUsBinding binding;

    /**
     * Each listener opens the same page on every tap; the addresses are constants, not read from
     * the view or the intent.
     */
    private final void initListener() {
        getBinding().tvFunctionIntro.setOnClickListener(view -> AppRouter.instance.toWeb("https://docs.sample.example/function-intro.html"));
        getBinding().tvPrivacyPolicy.setOnClickListener(view -> AppRouter.instance.toWeb("https://docs.sample.example/privacy-policy.html"));
        getBinding().tvServiceAgreement.setOnClickListener(view -> AppRouter.instance.toWeb("https://docs.sample.example/service-agreement.html"));
        getBinding().tvRelevantLicenses.setOnClickListener(view -> AppRouter.instance.toWeb("https://docs.sample.example/license.html"));
    }

    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_about_us, 0, 0, 0, false, 30, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates with the decor view as parent for the layout parameters but does not attach it;
        // setContentView does the attaching.
        final ActivityAboutUsBinding inflate = ActivityAboutUsBinding.inflate(getLayoutInflater(), getDecorView(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, decorView, false)");
        setBinding(inflate);
        final LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        initListener();
    }

    /**
     * Throws an uninitialized-property exception if read before onCreate sets the binding; the
     * final return null is never reached.
     */
    public final ActivityAboutUsBinding getBinding() {
        ActivityAboutUsBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ActivityAboutUsBinding activityAboutUsBinding) {
        Intrinsics.checkNotNullParameter(activityAboutUsBinding, "<set-?>");
        this.binding = activityAboutUsBinding;
    }
}
