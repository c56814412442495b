// Stand-in for the news SDK's JavaScript-bridge web view (com.mob.newssdk.libraries.dsbridge.DWebView): k runs a
// "javascript:" URL on the page.
package com.mob.newssdk.libraries.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {
    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void k(String script) {
        loadUrl(script);
    }
}
