/*
 * A password field with an eye icon on the right that switches the text between masked and plain.
 * The constructor loads and sizes both icons, shows the open icon because isClose starts false,
 * and masks the text. On each finger-up inside a strip at the right edge, onTouchEvent flips
 * isClose, swaps the transformation method and calls setRightIcon. While isClose is true the text
 * is plain and the closed-eye icon shows.
 */
package com.norvivel.zysx.widget;

import static java.util.Objects.requireNonNull;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.bolan.android.international.R;

import util.DensityUtil;

/**
 * 可以切换是否明文的密码输入框
 */
public final class PasswordVisibleEditText extends AppCompatEditText {

    private Drawable
            icEyeClose,//闭眼Icon
            icEyeOpen;//睁开眼Icon

    private boolean isClose;//眼睛是否闭着

    public PasswordVisibleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        icEyeClose = requireNonNull(ContextCompat.getDrawable(context,R.mipmap.ic_eye_close));
        icEyeOpen = requireNonNull(ContextCompat.getDrawable(context,R.mipmap.ic_eye_open));

        icEyeClose.setBounds(0 , 0 , icEyeClose.getIntrinsicWidth(),icEyeClose.getIntrinsicHeight());
        // Both icons take the closed icon's intrinsic size, so swapping them never changes the
        // bounds or the text layout.
        icEyeOpen.setBounds(0 , 0 , icEyeClose.getIntrinsicWidth(),icEyeClose.getIntrinsicHeight());
        setCompoundDrawablePadding(DensityUtil.dp2px(20));
        setRightIcon();
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private void setRightIcon(){
        Drawable right = isClose ? icEyeClose : icEyeOpen;
        // Keeps the left, top and bottom compound drawables and replaces only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null && (event.getAction() == MotionEvent.ACTION_UP)) {
            // The strip starts at right padding plus icon width plus half the drawable padding,
            // measured from the right edge. For example, with width 500, right padding 20, icon 48
            // and drawable padding 40, only touches with 412 < x < 500 toggle.
            if (event.getX() > getWidth() - getPaddingRight() - icEyeClose.getIntrinsicWidth() - getCompoundDrawablePadding() / 2 && event.getX() < getWidth()) {//判断触摸点是否在水平范围内
                //这里是处理控件点击的监听
                isClose = !isClose;
                setTransformationMethod(isClose ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());

                setRightIcon();
            }
        }
        // The event always reaches the superclass, whether or not the icon was hit.
        return super.onTouchEvent(event);
    }

}
