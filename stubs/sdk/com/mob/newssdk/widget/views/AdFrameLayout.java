// Stand-in for the news SDK's ad slot (com.mob.newssdk.widget.views.AdFrameLayout): tells its callback when it
// becomes visible.
package com.mob.newssdk.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AdFrameLayout extends FrameLayout {
    public interface AdVisibilityCallBack {
        void onAdVisible(View adFrameLayout);
    }

    private AdVisibilityCallBack callBack;

    public AdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdVisibilityCallBack(AdVisibilityCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (callBack != null && visibility == VISIBLE && isShown()) {
            callBack.onAdVisible(this);
        }
    }
}
