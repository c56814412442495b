// Stand-in for the news SDK's screen metrics helper (util.ScreenUtil), read from the display metrics.
package util;

import android.content.Context;
import android.content.res.Resources;

public final class ScreenUtil {
    public static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
