// Stand-in for the news SDK's page progress callback (com.mob.newssdk.core.newweb.chrome.ChromeClientCallback).
package com.mob.newssdk.core.newweb.chrome;

import android.webkit.WebView;

public interface ChromeClientCallback {
    void onProgressChanged(WebView view, int progress);

    default void onVideoStateChanged(WebView view, int videoState) {
    }
}
