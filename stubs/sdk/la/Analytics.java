// Stand-in for the news SDK's event reporting (la.Analytics): its report server can't be reached here, so events
// are only logged.
package la;

import android.util.Log;

import news.k.Ad;

public final class Analytics {
    public static void log(Ad ad, String event) {
        Log.d("Analytics", event + " " + ad.getPackageName());
    }
}
