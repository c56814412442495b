// Stand-in for the news SDK's full-screen switch (util.OrientationHelper).
package util;

import android.app.Activity;
import android.view.WindowManager;

public final class OrientationHelper {
    public static void enterFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void exitFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
