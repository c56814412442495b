// Stand-in for the news SDK's video page set-up (util.FullScreenHelper): hardware drawing for the player.
package util;

import android.app.Activity;
import android.view.WindowManager;

public final class FullScreenHelper {
    public static void init(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
}
