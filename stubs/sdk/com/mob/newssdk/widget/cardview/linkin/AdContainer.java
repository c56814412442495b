// Stand-in for the news SDK's in-page ad holder (com.mob.newssdk.widget.cardview.linkin.AdContainer): shows touches
// to its listener before its ad gets them.
package com.mob.newssdk.widget.cardview.linkin;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class AdContainer extends FrameLayout {
    public interface OnInterceptTouchEventListener {
        void onInterceptTouchEvent(MotionEvent ev);
    }

    private double missProbability;
    private OnInterceptTouchEventListener listener;

    public AdContainer(Context context) {
        super(context);
    }

    public void setMissProbability(double missProbability) {
        this.missProbability = missProbability;
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener != null) {
            listener.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
