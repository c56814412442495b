/*
 * Image view that keeps a width-to-height ratio by deriving one dimension from the other. The
 * constructor reads the ratio and the direction from XML, defaulting to 2:1 measured from the
 * width. onMeasure rewrites one measure spec to an exact size and then lets the normal image view
 * measurement run with it.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvivel.zysx.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 设置一个ImageView的宽高比，宽和高至少有一个是match_parent、固定或者约束的，只有一个是需要包裹内容，那么wrap_content的那个值由match_parent、固定或者约束的值决定
 */
public final class AspectImageView extends AppCompatImageView {
    private int heightRatio;
    /**
     * True makes the height follow the width, and false makes the width follow the height.
     */
    private boolean byWidth;
    private int widthRatio;

    public AspectImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        //根据XML属性设置宽度和高度的比例
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AspectImageView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…tyleable.AspectImageView)");
        this.widthRatio = typedArray.getInt(R.styleable.AspectImageView_widthRatio, 2);
        this.heightRatio = typedArray.getInt(R.styleable.AspectImageView_heightRatio, 1);
        this.byWidth = typedArray.getBoolean(R.styleable.AspectImageView_byWidth, true);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //根据宽度或高度来计算另一个维度 已经根据是宽度依赖还是高度依赖进行测量
        if (this.byWidth) {
            // Width 600 at 2:1 gives an exact height of 300.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) ((float) View.MeasureSpec.getSize(widthMeasureSpec) * this.heightRatio / this.widthRatio), View.MeasureSpec.EXACTLY);
        } else {
            // Height 400 at 2:1 gives an exact width of 800.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) ((float) View.MeasureSpec.getSize(heightMeasureSpec) * this.widthRatio / this.heightRatio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only stores the values, which take effect at the next measure pass.
     */
    public final void setRatio(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    /**
     * Bit 2 of mask marks the attribute set as omitted, in which case null is passed on.
     */
    public AspectImageView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }
}
