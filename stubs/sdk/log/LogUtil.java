// Stand-in for the news SDK's debug log (log.LogUtil).
package log;

import android.util.Log;

public final class LogUtil {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
