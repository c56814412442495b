/*
 * A SmartRefreshLayout with a 300 ms rebound, whose no-argument autoRefresh calls autoRefresh with
 * a delay of 0.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLayout extends SmartRefreshLayout {

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setReboundDuration(300);
    }

    @Override
    public boolean autoRefresh() {
        return super.autoRefresh(0);
    }
}
