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
        // The defaults give a width to height ratio of 2:1.
        this.widthRatio = typedArray.getInt(1, 2);
        this.heightRatio = typedArray.getInt(0, 1);
        typedArray.recycle();
    }

    /**
     * Takes effect on the next measure; no requestLayout is made here.
     */
    public final void setRatio(int width, int height) {
        this.widthRatio = width;
        this.heightRatio = height;
    }

    @Override // android.widget.FrameLayout, android.view.View
    public void onMeasure(int i, int i2) {
        // Height is forced EXACTLY to width × heightRatio ÷ widthRatio, and the incoming height
        // spec is ignored. For example, 1080 wide at 2:1 gives 540. The math is done in float and
        // truncated at the end.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec((int) ((float) View.MeasureSpec.getSize(i) * this.heightRatio / this.widthRatio), 1073741824));
    }
}
