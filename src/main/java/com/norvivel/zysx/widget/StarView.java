/*
 * Draws a row of count copies of one bitmap, left to right with a fixed spacing. The bitmap and
 * spacing come from XML attributes at construction and stay fixed after that. count starts at 1,
 * and setCount requests a new layout so that onMeasure sizes the view to the new row.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.bolan.android.international.R;

import util.DensityUtil;

public final class StarView extends View {
    public final Bitmap bitmap;
    public final int spacing;
    public int count;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, com.norvivel.zysx.R.styleable.StarView);
        // The icon and the spacing default to ic_star and 5dp.
        int icon = typedArray.getResourceId(com.norvivel.zysx.R.styleable.StarView_starSrc, R.mipmap.ic_star);
        // The bitmap is decoded once here and reused on every draw.
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), icon);
        this.spacing = typedArray.getDimensionPixelOffset(com.norvivel.zysx.R.styleable.StarView_starSpacing, DensityUtil.dp2px(5));
        typedArray.recycle();

        this.count = 1;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float x = 0;
        for (int i = 0; i < count; i++) {
            // Each bitmap's top edge sits at the top padding, and the first starts at x 0.
            canvas.drawBitmap(bitmap, x, getPaddingTop(), null);
            x += bitmap.getWidth() + spacing;
        }
    }

    public final int getCount() {
        return count;
    }

    /**
     * Height is top padding plus bitmap height plus bottom padding. Neither size reads the
     * parent's measure specs.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count * bitmap width + (count - 1) * spacing. Example: 3 stars of 40px with
        // spacing 10 give 140. With count 0 the width is 0.
        setMeasuredDimension(Math.max(0, bitmap.getWidth() * count + spacing * (count - 1)),
                getPaddingTop() + bitmap.getHeight() + getPaddingBottom());
    }

    public final void setCount(int value) {
        count = value;
        // A new count changes the width, so the view needs a layout pass, not just a redraw.
        requestLayout();
    }
}
