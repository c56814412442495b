/*
 * Frame layout whose height always follows its width at a set ratio. The ratio comes from XML
 * attributes, defaulting to 2:1, and can be changed with setRatio. onMeasure replaces the parent's
 * height spec with an exact height derived from the width spec.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.norvivel.zysx.R;

import kotlin.jvm.internal.Intrinsics;

public class AspectFrameLayout extends FrameLayout {
    public int heightRatio;
    public int widthRatio;

    public AspectFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AspectFrameLayout);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…leable.AspectFrameLayout)");
        this.widthRatio = typedArray.getInt(R.styleable.AspectFrameLayout_widthRatio, 2);
        this.heightRatio = typedArray.getInt(R.styleable.AspectFrameLayout_heightRatio, 1);
        typedArray.recycle();
    }

    /**
     * Only stores the values, which take effect at the next measure pass.
     */
    public final void setRatio(int width, int height) {
        this.widthRatio = width;
        this.heightRatio = height;
    }

    @Override // android.widget.FrameLayout, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Float math keeps the fraction until the final cast truncates it. Width 1080 at 2:1 gives
        // 540, and at 16:9 gives 607.5, truncated to 607.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) ((float) View.MeasureSpec.getSize(widthMeasureSpec) * this.heightRatio / this.widthRatio), View.MeasureSpec.EXACTLY));
    }
}
