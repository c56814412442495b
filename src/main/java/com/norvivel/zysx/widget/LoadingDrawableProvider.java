/*
 * Factory handed to LoadingButton's lazy delegate, which calls invoke to build the progress
 * drawable the first time it is needed.
 */
package com.norvivel.zysx.widget;

import android.content.Context;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import util.DensityUtil;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoadingDrawableProvider extends Lambda<CircularProgressDrawable> implements Function0<CircularProgressDrawable> {
    public final Context context;
    public final LoadingButton button;

    public LoadingDrawableProvider(Context context, LoadingButton loadingButton) {
        super(0);
        this.context = context;
        this.button = loadingButton;
    }

    /**
     * The spinner colour is the button's default text colour read at creation time, so later text
     * colour changes do not reach a drawable already built. The stroke is 2 dp converted to
     * pixels.
     */
    @Override
    public final CircularProgressDrawable invoke() {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this.context);
        circularProgressDrawable.setColorSchemeColors(this.button.getTextColors().getDefaultColor());
        circularProgressDrawable.setStrokeWidth(DensityUtil.dp2px(2));
        return circularProgressDrawable;
    }
}
