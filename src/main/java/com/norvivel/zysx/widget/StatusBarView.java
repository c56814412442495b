/*
 * An empty view whose height is the system status bar height, read from the platform
 * "status_bar_height" dimen, and whose width is the size the parent offers.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int getStatusBarHeight(Context context) {
        int identifier =
                context.getResources().getIdentifier("status_bar_height" , "dimen" , "android");

        // If the platform has no such resource, getIdentifier returns 0 and getDimensionPixelSize
        // throws Resources.NotFoundException.
        return context.getResources().getDimensionPixelSize(identifier);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, and its result is then replaced by the width from the spec
        // and the status bar height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(
                View.MeasureSpec.getSize(widthMeasureSpec),
                getStatusBarHeight(getContext())
        );
    }
}
