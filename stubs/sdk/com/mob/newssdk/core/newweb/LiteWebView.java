// Stand-in for the news SDK's article web view (com.mob.newssdk.core.newweb.LiteWebView): JavaScript on, and its
// listeners told of each finished page, each link, the load progress and each scroll.
package com.mob.newssdk.core.newweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mob.newssdk.core.newweb.chrome.ChromeClientCallback;
import com.mob.newssdk.libraries.dsbridge.DWebView;

public class LiteWebView extends DWebView {
    public interface ReloadUrlListener {
        boolean onReload();
    }

    public interface PageLoadListener {
        void onPageLoaded(WebView view, String url);

        boolean onUrlLoading(WebView view, String url);
    }

    public interface ScrollChangeCallback {
        void onScrollChanged(View view, int scrollX, int scrollY, int oldX, int oldY);
    }

    private ChromeClientCallback chromeClientCallback;
    private ReloadUrlListener reloadUrlListener;
    private PageLoadListener pageLoadListener;
    private ScrollChangeCallback scrollChangeCallback;

    public LiteWebView(Context context) {
        super(context);
    }

    public LiteWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return pageLoadListener != null && pageLoadListener.onUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageLoadListener != null) {
                    pageLoadListener.onPageLoaded(view, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (chromeClientCallback != null) {
                    chromeClientCallback.onProgressChanged(view, progress);
                }
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeCallback != null) {
            scrollChangeCallback.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setChromeClientCallback(ChromeClientCallback callback) {
        chromeClientCallback = callback;
    }

    public void setReloadUrlListener(ReloadUrlListener listener) {
        reloadUrlListener = listener;
    }

    public void setPageLoadListener(PageLoadListener listener) {
        pageLoadListener = listener;
    }

    public void setOnScrollChangeCallback(ScrollChangeCallback callback) {
        scrollChangeCallback = callback;
    }
}
