/*
 * Button that swaps its label for a spinning progress drawable while loading. setLoading switches
 * between the two states and ignores repeated calls. startLoading saves the text, disables the
 * button and centres the drawable, while stopLoading restores the text and removes the drawable.
 * The drawable is created lazily by LoadingDrawableProvider, and its size comes from the last
 * measured height, so loading should start after the button has been measured.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LoadingButton extends AppCompatButton {
    /**
     * Three fifths of the inner height, recomputed on every measure pass.
     */
    private int drawableSize;
    private final Lazy drawableLazy;
    private boolean isLoading;
    /**
     * Label saved by startLoading and put back by stopLoading.
     */
    private CharSequence textSaved;

    public LoadingButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.drawableLazy = LazyKt.lazy(new LoadingDrawableProvider(context, this));
    }

    private final CircularProgressDrawable getDrawable() {
        return (CircularProgressDrawable) this.drawableLazy.getValue();
    }

    private final void startLoading() {
        this.textSaved = getText();
        setText("");
        setEnabled(false);
        CircularProgressDrawable drawable = getDrawable();
        // The horizontal bounds are centred on the measured width. Width 300 and size 20 give left
        // 140 and right 160, with top 0 and bottom 20.
        int left = (getMeasuredWidth() / 2) - (this.drawableSize / 2);
        int centerX = getMeasuredWidth() / 2;
        int size = this.drawableSize;
        drawable.setBounds(left, 0, centerX + (size / 2), size);
        // Compound drawables are drawn with their preset bounds, so the bounds above decide where
        // the spinner appears. With the text empty, the spinner is the only content.
        setCompoundDrawables(getDrawable(), null, null, null);
        if (getDrawable().isRunning()) {
            return;
        }
        getDrawable().start();
    }

    private final void stopLoading() {
        setText(this.textSaved);
        setEnabled(true);
        if (getDrawable().isRunning()) {
            getDrawable().stop();
        }
        setCompoundDrawables(null, null, null, null);
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the spinner's animation when the button leaves the window.
        getDrawable().stop();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height 48 with 8 px padding at the top and the bottom gives (48 - 16) * 3 / 5 = 19 after
        // integer division.
        this.drawableSize = (((getMeasuredHeight() - getPaddingTop()) - getPaddingBottom()) * 3) / 5;
    }

    public final void setLoading(boolean isLoading) {
        // A repeated state changes nothing, so the saved label is neither overwritten nor read
        // before it is saved.
        if (this.isLoading == isLoading) {
            return;
        }
        this.isLoading = isLoading;
        if (isLoading) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    /**
     * Bit 2 of mask marks the attribute set as omitted, so null is passed on.
     */
    public LoadingButton(Context context, AttributeSet attributeSet, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }
}
