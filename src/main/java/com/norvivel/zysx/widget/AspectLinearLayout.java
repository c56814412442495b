package com.norvivel.zysx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norvivel.zysx.R;

import kotlin.jvm.internal.Intrinsics;

public final class AspectLinearLayout extends LinearLayout {
    /**
     * Fixed at construction; unlike the other aspect views, there is no setter.
     */
    public final int heightRatio;
    public final int widthRatio;

    public AspectLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AspectLinearLayout);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…eable.AspectLinearLayout)");
        this.widthRatio = typedArray.getInt(1, 2);
        this.heightRatio = typedArray.getInt(0, 1);
        typedArray.recycle();
    }

    @Override // android.widget.LinearLayout, android.view.View
    public void onMeasure(int i, int i2) {
        // Height is always derived from width, and the incoming height spec is ignored. For
        // example, 720 wide at the default 2:1 gives 360.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec((int) ((float) View.MeasureSpec.getSize(i) * this.heightRatio / this.widthRatio), 1073741824));
    }
}
