// Stand-in for the ad SDK as the news feed reaches it (adsdk.AdSdk): no ad network is reachable, so insert and draw
// ads find no fill.
package adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface InsertAd {
    }

    public interface DrawAd {
    }

    public interface InsertAdListener {
        void onAdClick(String name);

        void onAdClose(String name);

        void onAdLoad(List<InsertAd> ads);

        void onAdShow(String name);

        void onError(String name, int error, String message);
    }

    public interface DrawAdListener {
        void onLoad(String name, DrawAd ad);

        void onClick(String name, int index);

        void onError(String name, int error, String message);
    }

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void loadInsertAds(Activity activity, String placementId, float widthDp, int count, InsertAdListener listener) {
        handler.post(() -> listener.onError(null, 204, "No ad to show"));
    }

    public void loadDrawAd(Activity activity, String slotId, DrawAdListener listener) {
        handler.post(() -> listener.onError(slotId, 204, "No ad to show"));
    }
}
