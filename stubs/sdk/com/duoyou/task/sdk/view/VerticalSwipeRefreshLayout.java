// Stand-in for the DuoYou SDK's VerticalSwipeRefreshLayout: a SwipeRefreshLayout for vertical pulls (the SDK's own
// class only filters horizontal drags, which this stand-in leaves to SwipeRefreshLayout).
package com.duoyou.task.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    public VerticalSwipeRefreshLayout(Context context) {
        super(context);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
