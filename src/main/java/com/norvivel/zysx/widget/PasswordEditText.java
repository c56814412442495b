/*
 * Draws a six-slot PIN entry field. onMeasure splits the offered width into six equal boxes
 * separated by a fixed gap and forces the height to one box size. onDraw paints a rounded grey box
 * for each slot and a black dot for each character typed. onDraw never calls the superclass, so
 * the field's own text is not drawn, and the cursor is hidden. The length filter caps input at six
 * characters, so there is never a dot past the last box.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import util.DensityUtil;

public final class PasswordEditText extends AppCompatEditText {
    private final Paint rectPaint;
    private final Paint passwordPaint;
    private final int passwordLength = 6,//密码长度为6位
            gap;
    private final float
            itemRadius,
            passwordRadius;

    private int itemSize;
    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        gap = DensityUtil.dp2px(10);
        itemRadius = DensityUtil.dp2px(5);
        passwordRadius = DensityUtil.dp2px(4);

        rectPaint = new Paint();
        passwordPaint = new Paint();

        rectPaint.setAntiAlias(true);
        rectPaint.setColor(0xffe8e8e8);


        passwordPaint.setAntiAlias(true);
        passwordPaint.setColor(0xff000000);
        passwordPaint.setStyle(Paint.Style.FILL);

        setCursorVisible(false);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
    }

    @Override
    public void onDraw(final Canvas canvas) {
        float xPosition = 0;
        // Each box starts one box width plus one gap to the right of the one before.
        for (int i=0;i<passwordLength;i++,xPosition += itemSize + gap) {
            canvas.drawRoundRect(xPosition, 0,
                    xPosition + itemSize,
                    getMeasuredHeight(),
                    itemRadius, itemRadius,
                    rectPaint);
        }

        // Each dot starts at the horizontal centre of the first box and advances by the same
        // box-plus-gap step, so it stays centred in its box.
        float circleXPosition = itemSize / 2.0f;
        for (int i = 0,
             length = String.valueOf(getText()).length();
             i < length;
             i++,circleXPosition += itemSize + gap) {
            canvas.drawCircle(circleXPosition, getMeasuredHeight()/2,
                    passwordRadius, passwordPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width minus five gaps is shared equally among six boxes. For example, 600px wide
        // with a 30px gap gives (600 - 150) / 6 = 75px per box, and integer division drops any
        // remainder. The height is then forced to exactly that size, so each box is square.
        itemSize = (View.MeasureSpec.getSize(widthMeasureSpec) - (passwordLength - 1) * gap) / passwordLength;
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                itemSize, View.MeasureSpec.EXACTLY));
    }
}
