/*
 * Chrome client that copies each received page title into the owning WebFragment's title bar. All
 * its other constructor arguments, such as the video container and the refresh layout, go
 * unchanged to the shared base client.
 */
package com.norvivel.zysx.ui.web;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import settings.SettingsWebView;

import com.norvivel.zysx.databinding.FragmentWebBinding;
import com.norvivel.zysx.widget.RefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import l2.CustomWebChromeClient;

public final class TitleChromeClient extends CustomWebChromeClient {
    /**
     * Kept so that the fragment's binding is read when each callback runs, not when the client is
     * built.
     */
    public final WebFragment webFragment;

    public TitleChromeClient(WebFragment fragment, FragmentActivity activity, SettingsWebView settingsWebView, FrameLayout videoContainer, RelativeLayout layoutTitle, RefreshLayout refreshLayout, boolean isEnableRefresh) {
        super(activity, settingsWebView, videoContainer, layoutTitle, refreshLayout, isEnableRefresh);
        this.webFragment = fragment;
    }

    public void onReceivedTitle(WebView view, String title) {
        // The base client handles the title first; the copy into tvTitle follows.
        super.onReceivedTitle(view, title);
        FragmentWebBinding binding = this.webFragment.binding;
        // Throws UninitializedPropertyAccessException if the fragment's view binding is not set;
        // the assignment after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.tvTitle.setText(title);
    }
}
