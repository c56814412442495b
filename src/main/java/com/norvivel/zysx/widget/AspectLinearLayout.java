/*
 * Linear layout whose height always follows its width at a ratio set by XML attributes, defaulting
 * to 2:1. The ratio fields are final and have no setter, so the ratio read at inflation stays for
 * the view's lifetime.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norvivel.zysx.R;

import kotlin.jvm.internal.Intrinsics;

public final class AspectLinearLayout extends LinearLayout {
    public final int heightRatio;
    public final int widthRatio;

    public AspectLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AspectLinearLayout);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…eable.AspectLinearLayout)");
        this.widthRatio = typedArray.getInt(R.styleable.AspectLinearLayout_widthRatio, 2);
        this.heightRatio = typedArray.getInt(R.styleable.AspectLinearLayout_heightRatio, 1);
        typedArray.recycle();
    }

    @Override // android.widget.LinearLayout, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored. Width 900 at 2:1 gives an exact height of 450,
        // which is passed to LinearLayout's own measurement.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) ((float) View.MeasureSpec.getSize(widthMeasureSpec) * this.heightRatio / this.widthRatio), View.MeasureSpec.EXACTLY));
    }
}
