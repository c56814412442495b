/*
 * Draws a row of count dots. The dot at currentPosition modulo count gets the selected colour and
 * the rest get the unselected colour. setCount requests a new layout because the width depends on
 * count, while setCurrentPosition only redraws. Both measured sizes ignore the parent's measure
 * specs.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import util.DensityUtil;

public final class WelcomeCircleIndicator extends View {
    public final Paint paint = new Paint();
    public final int selectedColor = -769482;
    public final int unselectedColor = -2131475914;

    public final int dotSize;
    public final int dotSpacing;
    public final int dotRadius;

    public int count;
    public int currentPosition;

    public WelcomeCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        dotSize = DensityUtil.dp2px(8);
        dotSpacing = DensityUtil.dp2px(7);
        // Integer halving: for example, a 21px dot gives radius 10.
        dotRadius = dotSize / 2;

        paint.setAntiAlias(true);
    }

    public final int getCount() {
        return count;
    }

    public final int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int x = 0;
        int i = 0;
        for (int length = count; i < length; i++) {
            // The modulo lets positions past the last dot wrap around; position 7 with 3 dots
            // selects dot 1. Java's remainder keeps the sign, so a negative position selects no
            // dot. With count 0 the loop never runs, so there is no division by zero.
            paint.setColor(((currentPosition % count) == i) ?
                    selectedColor : unselectedColor);

            // Centres start one radius in and step by dot size plus spacing, so the first dot
            // touches the left edge and every dot touches the top edge.
            canvas.drawCircle(
                    (x + dotRadius),
                    dotRadius,
                    dotRadius,
                    paint
            );
            x += dotSize + dotSpacing;
        }
    }

    /**
     * Width is count dots plus count - 1 gaps. For example, 4 dots of 24px with 21px spacing give
     * 4*24 + 3*21 = 159. Height is one dot.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                ((count - 1) * dotSpacing) + (count * dotSize),
                dotSize
        );
    }

    public final void setCount(int value) {
        count = value;
        requestLayout();
    }

    public final void setCurrentPosition(int value) {
        currentPosition = value;
        invalidate();
    }
}
