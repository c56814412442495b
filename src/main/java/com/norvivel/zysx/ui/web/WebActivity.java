/*
 * Hosts a single WebFragment for the routed url in a portrait-locked screen. onCreate sets the
 * content view and then finishes at once if the url is empty. Otherwise it adds a fragment with a
 * visible title, no mall token handling and pull-to-refresh off. Back first steps through the page
 * history and uses the default back handling only when there is none. The url field is filled by
 * the router's autowired injector.
 */
package com.norvivel.zysx.ui.web;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.databinding.ActivityWebBinding;
import com.bolan.android.international.R;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/app/web")
public final class WebActivity extends BaseActivity {
    /**
     * Defaults to the empty string, so an activity started without the extra ends in onCreate.
     */
    @Autowired
    public String url = "";
    public ActivityWebBinding binding;
    public WebFragment webFragment;

    private final void addWebFragment() {
        // The three false flags mean: title bar shown, not a mall page, refresh disabled.
        setWebFragment(WebFragment.Companion.create(this.url, false, false, false));
        // commitNowAllowingStateLoss attaches the fragment at once and does not throw if state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.container, getWebFragment()).commitNowAllowingStateLoss();
    }

    public final ActivityWebBinding getBinding() {
        ActivityWebBinding activityWebBinding = this.binding;
        if (activityWebBinding != null) {
            return activityWebBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final WebFragment getWebFragment() {
        WebFragment fragment = this.webFragment;
        if (fragment != null) {
            return fragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webFragment");
        return null;
    }

    public void onBackPressed() {
        // canGoBack is false while the fragment has not yet built its WebView, so an early back
        // press closes the activity.
        if (getWebFragment().canGoBack()) {
            getWebFragment().goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityWebBinding inflate = ActivityWebBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        // An empty url ends the screen without ever creating a fragment; back presses then go to
        // the default handling.
        if (TextUtils.isEmpty(this.url)) {
            finish();
        } else {
            addWebFragment();
        }
    }

    public final void setBinding(ActivityWebBinding activityWebBinding) {
        Intrinsics.checkNotNullParameter(activityWebBinding, "<set-?>");
        this.binding = activityWebBinding;
    }

    public final void setWebFragment(WebFragment webFragment) {
        Intrinsics.checkNotNullParameter(webFragment, "<set-?>");
        this.webFragment = webFragment;
    }
}
