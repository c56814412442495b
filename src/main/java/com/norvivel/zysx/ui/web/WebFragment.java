/*
 * Shows a url in a WebView built in code, with an optional title bar and pull-to-refresh, and for
 * mall pages a login token passed into page script. Factory.create stores the options as
 * arguments, and four lazy delegates read them on first use. onCreateView inflates the binding.
 * onViewCreated configures the title and refresh layout, then builds the WebView and its clients.
 * The page itself loads only in lazyLoad. After each finished page load, and on a login event,
 * setMallToken hands the session token to the page, but only when the current page has the same
 * scheme, host and port as the base url. onDestroyView passes the WebView to a helper for
 * teardown.
 */
package com.norvivel.zysx.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import settings.SettingsWebView;

import com.norvivel.zysx.base.BaseFragment;
import com.norvivel.zysx.bean.EventBean;
import com.norvivel.zysx.databinding.FragmentWebBinding;
import com.norvivel.zysx.widget.RefreshLayout;

import app.core.WebViewHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import marker.FragmentMarker;

import session.UserSession;

import l2.CustomWebChromeClient;
import webclient.CustomWebViewClient;

@FragmentMarker
public final class WebFragment extends BaseFragment {
    /**
     * Single factory instance; create is the intended way to build a fragment with its arguments.
     */
    public static final Factory Companion = new Factory();
    /**
     * Package-visible so TitleChromeClient can read it; set in onCreateView, and each use in this
     * class throws if it is still null.
     */
    FragmentWebBinding binding;
    /**
     * Built in addWebView with the views it needs; replaced each time addWebView runs.
     */
    private CustomWebChromeClient customWebChromeClient;
    /**
     * Each delegate reads its argument once on first access. A missing bundle or key gives false
     * for the flags and an empty string for the url.
     */
    private final Lazy enableRefreshDelegate;
    private final Lazy hideTitleDelegate;
    private final Lazy mallDelegate;
    private final Lazy urlDelegate;
    /**
     * Created in addWebView. canGoBack and goBack accept null; every other use throws when it has
     * not been created.
     */
    private SettingsWebView webView;

    public WebFragment() {
        this.urlDelegate = LazyKt.lazy(() -> {
            Bundle arguments = getArguments();
            String str = "";
            if (arguments == null) {
                return str;
            }
            String string = arguments.getString("url");
            return string == null ? str : string;
        });
        this.hideTitleDelegate = LazyKt.lazy(() -> {
            Bundle arguments = getArguments();
            return arguments == null ? false : arguments.getBoolean("isHideTitle");
        });
        this.mallDelegate = LazyKt.lazy(() -> {
            Bundle arguments = getArguments();
            return arguments == null ? false : arguments.getBoolean("isMall");
        });
        this.enableRefreshDelegate = LazyKt.lazy(() -> {
            Bundle arguments = getArguments();
            return arguments == null ? false : arguments.getBoolean("isEnableRefresh");
        });
    }

    /**
     * Needs binding, because the chrome client takes the video container, title layout and refresh
     * layout from it. It is therefore called last in initView, after onCreateView has run.
     */
    private final void addWebView() {
        this.webView = new SettingsWebView(requireContext());
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        SettingsWebView settingsWebView = this.webView;
        WebView webView2 = null;
        if (settingsWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            settingsWebView = null;
        }
        FragmentWebBinding fragmentWebBinding = this.binding;
        if (fragmentWebBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebBinding = null;
        }
        FrameLayout frameLayout = fragmentWebBinding.videoContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "videoContainer");
        FragmentWebBinding fragmentWebBinding2 = this.binding;
        if (fragmentWebBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebBinding2 = null;
        }
        RelativeLayout relativeLayout = fragmentWebBinding2.layoutTitle;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "layoutTitle");
        FragmentWebBinding fragmentWebBinding3 = this.binding;
        if (fragmentWebBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebBinding3 = null;
        }
        RefreshLayout refreshLayout = fragmentWebBinding3.refreshLayout;
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "refreshLayout");
        // Passing this fragment lets the client write page titles into tvTitle.
        this.customWebChromeClient = new TitleChromeClient(this, requireActivity, settingsWebView, frameLayout, relativeLayout, refreshLayout, isEnableRefresh());
        SettingsWebView settingsWebView2 = this.webView;
        if (settingsWebView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            settingsWebView2 = null;
        }
        CustomWebChromeClient customWebChromeClient2 = this.customWebChromeClient;
        if (customWebChromeClient2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customWebChromeClient");
            customWebChromeClient2 = null;
        }
        settingsWebView2.setWebChromeClient(customWebChromeClient2);
        WebView webView3 = this.webView;
        if (webView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView3 = null;
        }
        webView3.setWebViewClient(new CustomWebViewClient() {
            // Each finished page load tries the token handoff and then stops any running
            // pull-to-refresh indicator.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // No-op unless the fragment was created as a mall page and the loaded page passes
                // the origin check.
                WebFragment.this.setMallToken();
                FragmentWebBinding binding = WebFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.refreshLayout.finishRefresh();
            }

            // Also stops the refresh indicator, so a failed reload does not leave it running.
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                FragmentWebBinding binding = WebFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.refreshLayout.finishRefresh();
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FragmentWebBinding fragmentWebBinding4 = this.binding;
        if (fragmentWebBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebBinding4 = null;
        }
        FrameLayout frameLayout2 = fragmentWebBinding4.container;
        SettingsWebView settingsWebView3 = this.webView;
        if (settingsWebView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            settingsWebView3 = null;
        }
        // Index 0 places the WebView below any other children of container, so they are drawn on
        // top of it.
        frameLayout2.addView(settingsWebView3, 0, lp);
        WebView webView4 = this.webView;
        if (webView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        } else {
            webView2 = webView4;
        }
        // Downloads go to openInBrowser instead of being handled inside the WebView.
        webView2.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> openInBrowser(this, url, userAgent, contentDisposition, mimetype, contentLength));
    }

    // Downloads are handed over to the browser
    private static final void openInBrowser(WebFragment fragment, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null or empty url gives nothing to open, so nothing is launched.
        if (url == null || url.length() == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // CATEGORY_BROWSABLE limits matching to activities that accept links launched from a
        // browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        fragment.startActivity(intent);
    }

    /**
     * Returns the "url" argument, or an empty string when none was given.
     */
    private final String getUrl() {
        return (String) this.urlDelegate.getValue();
    }

    private final void initListener() {
        FragmentWebBinding fragmentWebBinding = this.binding;
        if (fragmentWebBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebBinding = null;
        }
        // Delegates to the host activity's back handling; in WebActivity that first steps back
        // through page history.
        fragmentWebBinding.ivBack.setOnClickListener(view -> onBackClicked(this, view));
    }

    private static final void onBackClicked(WebFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().onBackPressed();
    }

    /**
     * Sets title visibility, turns off load-more, sets refresh from the argument and attaches the
     * reload listener. Only then does it build the WebView.
     */
    private final void initView() {
        FragmentWebBinding fragmentWebBinding = this.binding;
        FragmentWebBinding fragmentWebBinding2 = null;
        if (fragmentWebBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebBinding = null;
        }
        fragmentWebBinding.layoutTitle.setVisibility(isHideTitle() ? View.GONE : View.VISIBLE);
        FragmentWebBinding fragmentWebBinding3 = this.binding;
        if (fragmentWebBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebBinding3 = null;
        }
        fragmentWebBinding3.refreshLayout.setEnableLoadMore(false);
        FragmentWebBinding fragmentWebBinding4 = this.binding;
        if (fragmentWebBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebBinding4 = null;
        }
        fragmentWebBinding4.refreshLayout.setEnableRefresh(isEnableRefresh());
        FragmentWebBinding fragmentWebBinding5 = this.binding;
        if (fragmentWebBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentWebBinding2 = fragmentWebBinding5;
        }
        fragmentWebBinding2.refreshLayout.setOnRefreshListener(it -> reloadWebView(this, it));
        addWebView();
    }

    /**
     * A pull gesture reloads the current page; onPageFinished or onReceivedError then ends the
     * refresh.
     */
    private static final void reloadWebView(WebFragment fragment, com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        SettingsWebView settingsWebView = fragment.webView;
        if (settingsWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            settingsWebView = null;
        }
        settingsWebView.reload();
    }

    private final boolean isEnableRefresh() {
        return ((Boolean) this.enableRefreshDelegate.getValue()).booleanValue();
    }

    private final boolean isHideTitle() {
        return ((Boolean) this.hideTitleDelegate.getValue()).booleanValue();
    }

    private final boolean isMall() {
        return ((Boolean) this.mallDelegate.getValue()).booleanValue();
    }

    /**
     * Runs only for mall pages whose current url has the same origin as the base url. For example,
     * a page on http fails against an https base and returns before any script runs.
     */
    private final void setMallToken() {
        if (isMall()) {
            SettingsWebView settingsWebView = this.webView;
            if (settingsWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                settingsWebView = null;
            }
            if (!isSameOrigin(settingsWebView.getUrl(), getUrl())) {
                return;
            }
            // Calls the page's window.getToken function with the session token as a string
            // literal; the null callback discards any result.
            settingsWebView.evaluateJavascript("window.getToken(\"" + UserSession.instance.getToken() + "\")", null);
        }
    }

    /**
     * Null urls never match. Scheme and host are compared without regard to case. Ports are
     * compared as parsed, and Uri.getPort returns -1 when a url has no explicit port. So an
     * explicit :443 against no port compares 443 with -1 and returns false.
     */
    private static boolean isSameOrigin(String pageUrl, String baseUrl) {
        if (pageUrl == null || baseUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(baseUrl);
        String scheme = page.getScheme();
        String host = page.getHost();
        return scheme != null && host != null && scheme.equalsIgnoreCase(base.getScheme()) && host.equalsIgnoreCase(base.getHost()) && page.getPort() == base.getPort();
    }

    /**
     * Returns false while the WebView has not been built yet, as well as when it has no history.
     */
    public final boolean canGoBack() {
        SettingsWebView settingsWebView = this.webView;
        if (settingsWebView != null) {
            if (settingsWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                settingsWebView = null;
            }
            if (settingsWebView.canGoBack()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when the WebView has not been built yet.
     */
    public final void goBack() {
        SettingsWebView settingsWebView = this.webView;
        if (settingsWebView != null) {
            if (settingsWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                settingsWebView = null;
            }
            settingsWebView.goBack();
        }
    }

    public void handleEvent(EventBean eventBean) {
        Intrinsics.checkNotNullParameter(eventBean, "eventBean");
        super.handleEvent(eventBean);
        // Event code 1 with a logged-in session triggers the handoff; the mall and origin checks
        // still apply inside setMallToken.
        if (eventBean.getCode() == 1 && UserSession.instance.isLoggedIn()) {
            setMallToken();
        }
    }

    /**
     * Loads the argument url into the WebView; throws if addWebView has not run yet.
     */
    public void lazyLoad() {
        super.lazyLoad();
        SettingsWebView settingsWebView = this.webView;
        if (settingsWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            settingsWebView = null;
        }
        settingsWebView.loadUrl(getUrl());
    }

    public LinearLayout onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, and the binding is stored before any other setup reads it.
        FragmentWebBinding binding = FragmentWebBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "it");
        this.binding = binding;
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater).also { binding = it }.root");
        return root;
    }

    /**
     * Passes the WebView to the helper for teardown after the base class runs; throws if the
     * WebView was never created.
     */
    public void onDestroyView() {
        super.onDestroyView();
        WebViewHelper.Utils utils = WebViewHelper.utils;
        SettingsWebView settingsWebView = this.webView;
        if (settingsWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            settingsWebView = null;
        }
        utils.destroyWebView(settingsWebView);
    }

    /**
     * initView runs before initListener; both read binding, which onCreateView has already set.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    /**
     * Builds fragments whose options travel in the arguments bundle that the lazy delegates read.
     */
    public static final class Factory {
        public Factory() {
        }

        /**
         * Bits 2, 4 and 8 of mask reset isHideTitle, isMall and isEnableRefresh to false; no bit
         * resets url, which is always passed. For example, mask 14 behaves like create(url, false,
         * false, false). The marker argument is ignored.
         */
        public static WebFragment create$default(Factory factory, String url, boolean isHideTitle, boolean isMall, boolean isEnableRefresh, int mask, Object marker) {
            if ((mask & 2) != 0) {
                isHideTitle = false;
            }
            if ((mask & 4) != 0) {
                isMall = false;
            }
            if ((mask & 8) != 0) {
                isEnableRefresh = false;
            }
            return factory.create(url, isHideTitle, isMall, isEnableRefresh);
        }

        /**
         * Rejects a null url. The bundle keys match those read by the lazy delegates, so a
         * misspelled key silently gives the default value.
         */
        public final WebFragment create(String url, boolean isHideTitle, boolean isMall, boolean isEnableRefresh) {
            Intrinsics.checkNotNullParameter(url, "url");
            WebFragment fragment = new WebFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("url", url), TuplesKt.to("isHideTitle", Boolean.valueOf(isHideTitle)), TuplesKt.to("isMall", Boolean.valueOf(isMall)), TuplesKt.to("isEnableRefresh", Boolean.valueOf(isEnableRefresh))));
            return fragment;
        }
    }
}
