/*
 * Wraps a click callback so that repeated clicks on one view are dropped until 1.5 seconds have
 * passed since that view's last accepted click. Timestamps are kept per view, so one listener can
 * serve several views without one view's clicks blocking another's.
 */
package app.core;

import android.os.SystemClock;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DebouncedClickListener implements android.view.View.OnClickListener {
    /**
     * Compared against SystemClock.uptimeMillis, which does not count deep sleep and ignores
     * wall-clock changes.
     */
    private static final long CLICK_DELAY_MS = 1500L;
    public final Function1<android.view.View, Unit> action;
    /**
     * Holds the uptime of each view's last accepted click and is written only in onClick.
     */
    public Map<android.view.View, Long> lastClickTimes;

    static {
        new ClickGuardCompanion(null);
    }

    public DebouncedClickListener(Function1<? super android.view.View, Unit> block) {
        this.action = (Function1<android.view.View, Unit>) block;
        this.lastClickTimes = new LinkedHashMap();
    }

    // Ignores clicks on the same view that come within the delay of the last accepted one.
    @Override
    public void onClick(android.view.View v) {
        Long lastClickTime = lastClickTimes.get(v);
        // Example: clicks at 1000 and 2000 ms are 1000 ms apart, under 1500, so the second is
        // dropped without storing its time. A click at 2600 ms then passes, because dropped clicks
        // never extend the window.
        if (lastClickTime == null || SystemClock.uptimeMillis() - lastClickTime >= CLICK_DELAY_MS) {
            lastClickTimes.put(v, SystemClock.uptimeMillis());
            action.invoke(v);
        }
    }

    public static final class ClickGuardCompanion {
        public ClickGuardCompanion() {
        }

        public ClickGuardCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
