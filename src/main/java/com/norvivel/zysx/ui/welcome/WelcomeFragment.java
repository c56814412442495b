/*
 * Displays one onboarding page made of a title, a description and an image, each given as a
 * resource id. The factory packs the ids into the fragment's arguments, and onAttach copies them
 * into fields. onCreateView then inflates and stores the binding, and onViewCreated applies the
 * ids to the views. The fragment lifecycle runs these in that order, so the fields are set before
 * the views are filled.
 */
package com.norvivel.zysx.ui.welcome;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.os.BundleKt;

import com.norvivel.zysx.base.BaseFragment;
import com.norvivel.zysx.databinding.FragmentWelcomeBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.TuplesKt;

/**
 * 引导页
 */
public final class WelcomeFragment extends BaseFragment {
    /**
     * Resource ids read from the arguments. A value of 0 means it was missing, and the layout's
     * own content is kept.
     */
    private int desc;
    private int icon;
    private int title;
    public FragmentWelcomeBinding binding;
    public static final WelcomeFragmentFactory Companion = new WelcomeFragmentFactory(null);

    public static final class WelcomeFragmentFactory {
        public WelcomeFragmentFactory() {
        }

        public WelcomeFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The fragment manager keeps arguments when it recreates a fragment, so the ids survive
         * recreation where plain fields would not.
         */
        public final WelcomeFragment newInstance(int titleRes, int descRes, int iconRes) {
            WelcomeFragment welcomeFragment = new WelcomeFragment();
            welcomeFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("title", Integer.valueOf(titleRes)), TuplesKt.to("desc", Integer.valueOf(descRes)), TuplesKt.to("icon", Integer.valueOf(iconRes))));
            return welcomeFragment;
        }
    }

    public final FragmentWelcomeBinding getBinding() {
        FragmentWelcomeBinding fragmentWelcomeBinding = this.binding;
        if (fragmentWelcomeBinding != null) {
            return fragmentWelcomeBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Each field falls back to 0 when there are no arguments, and Bundle.getInt also yields 0
        // for an absent key.
        Bundle arguments = getArguments();
        int icon = 0;
        this.title = arguments == null ? 0 : arguments.getInt("title");
        Bundle arguments2 = getArguments();
        this.desc = arguments2 == null ? 0 : arguments2.getInt("desc");
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            icon = arguments3.getInt("icon");
        }
        this.icon = icon;
    }

    @Override // androidx.fragment.app.Fragment
    public LinearLayout onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        FragmentWelcomeBinding inflate = FragmentWelcomeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        setBinding(inflate);
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai…lso { binding = it }.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // 0 is never a valid resource id, so each view changes only when its id was supplied. For
        // example, a page built with a title but icon 0 keeps the layout's default image.
        if (this.title != 0) {
            getBinding().tvTitle.setText(this.title);
        }
        if (this.desc != 0) {
            getBinding().tvDesc.setText(this.desc);
        }
        if (this.icon != 0) {
            getBinding().iv.setImageResource(this.icon);
        }
    }

    public final void setBinding(FragmentWelcomeBinding fragmentWelcomeBinding) {
        Intrinsics.checkNotNullParameter(fragmentWelcomeBinding, "<set-?>");
        this.binding = fragmentWelcomeBinding;
    }
}
