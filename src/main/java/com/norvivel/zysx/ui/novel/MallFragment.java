/*
 * Hosts a web page inside a fragment whose view is a plain container. The inner WebFragment is
 * built once per MallFragment through a lazy holder and is added to the container by lazyLoad. The
 * back-navigation methods pass straight through to it, so a host can ask it before leaving.
 * onCreateView must run before getBinding, and the status bar is switched to light each time the
 * fragment resumes.
 */
package com.norvivel.zysx.ui.novel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvivel.zysx.base.BaseFragment;
import com.norvivel.zysx.databinding.FragmentNovelBinding;
import com.norvivel.zysx.ui.web.WebFragment;
import com.bolan.android.international.R;

import kotlin.jvm.internal.Intrinsics;

import app.core.StatusBarHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MallFragment extends BaseFragment {

    public FragmentNovelBinding binding;
    /**
     * Kotlin lazy holder filled by MallWebFragmentProvider on the first getValue; the default
     * Kotlin lazy is synchronized, so there is one WebFragment per MallFragment.
     */
    private final Lazy fragment;

    public MallFragment() {
        fragment = LazyKt.lazy(MallWebFragmentProvider.INSTANCE);
    }

    private WebFragment getFragment() {
        return (WebFragment) fragment.getValue();
    }

    /**
     * Calling this before lazyLoad still creates the WebFragment through the lazy holder, even
     * though it is not yet added to the container.
     */
    public final boolean canGoBack() {
        return getFragment().canGoBack();
    }

    public final FragmentNovelBinding getBinding() {
        FragmentNovelBinding fragmentNovelBinding = this.binding;
        if (fragmentNovelBinding != null) {
            return fragmentNovelBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void goBack() {
        getFragment().goBack();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        getChildFragmentManager().beginTransaction().add(R.id.container, getFragment()).commitNowAllowingStateLoss();
    }

    @Override
    public LinearLayout onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentNovelBinding fragmentNovelBinding = FragmentNovelBinding.inflate(layoutInflater, viewGroup, false);
        setBinding(fragmentNovelBinding);
        LinearLayout root = fragmentNovelBinding.getRoot();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.instance.setLightStatusBar(requireActivity());
    }

    public final void setBinding(FragmentNovelBinding fragmentNovelBinding) {
        Intrinsics.checkNotNullParameter(fragmentNovelBinding, "<set-?>");
        this.binding = fragmentNovelBinding;
    }
}
