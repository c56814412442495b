// Stand-in for the DuoYou task SDK's entry (com.duoyou.task.openapi.DyAdApi): hands out its task-wall fragment.
package com.duoyou.task.openapi;

import com.duoyou.task.sdk.WebViewFragment;

public final class DyAdApi {
    private static final DyAdApi INSTANCE = new DyAdApi();
    private int titleBarColor;

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    public void setTitleBarColor(int color) {
        titleBarColor = color;
    }

    public WebViewFragment getAdListFragment(String userId, String param) {
        return WebViewFragment.newInstance("about:blank");
    }
}
