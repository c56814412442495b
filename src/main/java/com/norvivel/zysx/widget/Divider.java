package com.norvivel.zysx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain separator line between the rows of a screen (used by activity_coin).
 */
public class Divider extends View {
    public Divider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
