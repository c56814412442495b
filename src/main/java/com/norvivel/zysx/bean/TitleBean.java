/*
 * Immutable holder for a title bar's settings: a string resource title, optional left and right
 * layout resources, a background color int and a divider flag. The shorter constructors go through
 * the mask constructor, which swaps any omitted argument for its default before the full
 * constructor assigns the fields.
 */
package com.norvivel.zysx.bean;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import kotlin.jvm.internal.DefaultConstructorMarker;

public
final class TitleBean {
    private final int backgroundColor;
    private final int leftLayoutRes;
    private final int rightLayoutRes;
    private final boolean showDivider;
    private final int title;

    public TitleBean() {
        // Mask 31 (binary 11111) sets all five bits, so every argument falls back: title and both
        // layouts 0, background -1 (0xFFFFFFFF as an ARGB int), no divider.
        this(0, 0, 0, 0, false, 31, null);
    }

    public TitleBean(@StringRes final int title) {
        // Mask 30 (binary 11110) leaves bit 1 clear, so only the title is kept and the other four
        // take defaults.
        this(title, 0, 0, 0, false, 30, null);
    }

    public TitleBean(@StringRes final int title, @LayoutRes final int rightLayoutRes) {
        // Mask 28 (binary 11100) keeps title and rightLayoutRes; the left layout, background and
        // divider take defaults.
        this(title, rightLayoutRes, 0, 0, false, 28, null);
    }

    public TitleBean(@StringRes final int title, @LayoutRes final int rightLayoutRes, @LayoutRes final int leftLayoutRes, @ColorInt final int backgroundColor, final boolean showDivider) {
        this.title = title;
        this.rightLayoutRes = rightLayoutRes;
        this.leftLayoutRes = leftLayoutRes;
        this.backgroundColor = backgroundColor;
        this.showDivider = showDivider;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public TitleBean(
            int title, int rightLayoutRes, int leftLayoutRes, int backgroundColor, boolean showDivider, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : title, (mask & 2) != 0 ? 0 : rightLayoutRes, (mask & 4) != 0 ? 0 : leftLayoutRes, (mask & 8) != 0 ? -1 : backgroundColor, (mask & 16) != 0 ? false : showDivider);
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final int getLeftLayoutRes() {
        return this.leftLayoutRes;
    }

    public final int getRightLayoutRes() {
        return this.rightLayoutRes;
    }

    public final boolean getShowDivider() {
        return this.showDivider;
    }

    public final int getTitle() {
        return this.title;
    }
}
