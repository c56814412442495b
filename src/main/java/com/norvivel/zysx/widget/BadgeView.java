/*
 * Text view used as a numeric badge. It hides itself unless its text parses to a positive number,
 * and it shows a string resource in place of any value above 99.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bolan.android.international.R;

import app.core.SafeNumberParser;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeView extends AppCompatTextView {
    /**
     * Mask 6 sets bits 2 and 4, so both the attribute set and the style attribute take their
     * defaults, null and 0.
     */
    public BadgeView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 keeps the given attribute set and defaults only the style attribute to 0.
     */
    public BadgeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public BadgeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public BadgeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override // android.widget.TextView
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        Intrinsics.checkNotNullParameter(bufferType, "type");
        int count = SafeNumberParser.parseIntOrDefault$default(SafeNumberParser.instance, charSequence == null ? null : charSequence.toString(), 0, 2, null);
        setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        if (count > 99) {
            charSequence = getContext().getString(R.string.more_99);
        }
        super.setText(charSequence, bufferType);
    }
}
