/*
 * Horizontal carousel that lays its children side by side and scrolls one page width to the left
 * on a fixed timer. A weakly held runnable is posted when the view attaches and reposts itself
 * every 2500 ms. Each tick advances the page index and starts a 1000 ms linear scroll, and
 * computeScroll applies the scroller's offset on each draw. When a scroll finishes on the last
 * child, the scroller is rewound to offset 0, so the next tick starts from the first page.
 * Detaching removes the runnable, which ends the loop.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class MarqueeLayout extends ViewGroup {
    public final long intervalMillis;
    /**
     * Index of the page that the latest scroll targets, reset to 0 once the last child is reached.
     */
    public int pageIndex;
    public final int scrollDuration;
    public final Scroller scroller;
    public final MarqueeLayoutCompanion.MarqueeRunnable scrollRunnable;

    static {
        new MarqueeLayoutCompanion(null);
    }

    public MarqueeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.intervalMillis = 2500L;
        this.scrollDuration = 1000;
        this.scroller = new Scroller(context, new LinearInterpolator());
        this.scrollRunnable = new MarqueeLayoutCompanion.MarqueeRunnable(this, 2500L);
    }

    public final void scrollNext() {
        this.pageIndex++;
        // Starting from getFinalX instead of the current position keeps pages aligned. If a tick
        // arrives before the previous scroll has finished, the new scroll still ends exactly one
        // width past the last target.
        this.scroller.startScroll(this.scroller.getFinalX(), 0, getMeasuredWidth(), 0, this.scrollDuration);
    }

    @Override // android.view.View
    public void computeScroll() {
        super.computeScroll();
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), 0);
            // invalidate keeps draws coming until the scroller reports it has finished, and each
            // draw calls computeScroll again.
            invalidate();
        } else if (this.pageIndex >= getChildCount() - 1) {
            this.scroller.startScroll(this.scroller.getFinalX(), 0, -(getMeasuredWidth() * this.pageIndex), 0, 0);
            this.pageIndex = 0;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts a new timer loop, and the removeCallbacks in onDetachedFromWindow
        // stops it.
        postDelayed(this.scrollRunnable, this.intervalMillis);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this.scrollRunnable);
    }

    @Override // android.view.ViewGroup
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // Children are placed left to right by measured width, each spanning the full height,
            // so each match_parent child fills one page width of this layout.
            childAt.layout(left, 0, childAt.getMeasuredWidth() + left, getMeasuredHeight());
            left += childAt.getMeasuredWidth();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        int i = 0;
        while (i < childCount) {
            View childAt = getChildAt(i);
            i++;
            // Children are measured with this layout's own specs, so a match_parent child takes
            // the full width.
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void setViewList(List<View> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Replaces all pages, leaving pageIndex and the scroll offset as they were.
        removeAllViews();
        Iterator<View> it = list.iterator();
        while (it.hasNext()) {
            addView(it.next(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static final class MarqueeLayoutCompanion {
        public MarqueeLayoutCompanion() {
        }

        public MarqueeLayoutCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public static final class MarqueeRunnable implements Runnable {
            public final long intervalMillis;
            /**
             * Held weakly so that the pending post does not keep a discarded layout alive. Once
             * the layout is collected, run returns without reposting and the loop ends.
             */
            public final WeakReference<MarqueeLayout> marqueeRef;

            public MarqueeRunnable(MarqueeLayout marqueeLayout, long intervalMillis) {
                Intrinsics.checkNotNullParameter(marqueeLayout, "marquee");
                this.intervalMillis = intervalMillis;
                this.marqueeRef = new WeakReference<>(marqueeLayout);
            }

            @Override // java.lang.Runnable
            public void run() {
                MarqueeLayout marqueeLayout = this.marqueeRef.get();
                if (marqueeLayout == null) {
                    return;
                }
                MarqueeLayout.tick(marqueeLayout);
                // postInvalidate triggers the draw that calls computeScroll and starts applying
                // the new scroll.
                marqueeLayout.postInvalidate();
                marqueeLayout.postDelayed(this, this.intervalMillis);
            }
        }
    }

    public static final void tick(MarqueeLayout marqueeLayout) {
        marqueeLayout.scrollNext();
    }
}
