// Stand-in for the ad SDK's manager (settings.AdManager). No ad network is reachable here: a splash ad
// "shows" and "closes" at once, a reward video plays to its end and rewards; each callback posted on the main looper.
// With the setting "zysx.ad.error" set to a code, a reward video fails with that code instead. Native and banner
// ads find no fill.
package settings;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.List;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface AdListener {
        void onAdLoad(String logId);
        void onAdShow(String logId);
        void onAdClick(String logId);
        void onAdClose(String logId);
        void onError(String logId, int code, String message);
        default void onVideoCached(String logId) {}
        default void onVideoComplete(String logId) {}
        default void onReward(String logId) {}
    }

    public interface BannerAdListener extends AdListener {
    }

    public interface NativeAd {
        void render(ViewGroup container);

        void destroy();
    }

    public interface NativeAdListener {
        void onAdLoad(List<NativeAd> ads);
        void onAdClick(String logId);
        void onAdShow(String logId);
        void onAdClose(String logId);
        void onError(String logId, int code, String message);
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showSplashAd(Activity activity, String placementId, ViewGroup container, int timeoutMillis, AdListener listener) {
        String logId = placementId + "-" + System.currentTimeMillis();
        handler.post(() -> listener.onAdLoad(logId));
        handler.post(() -> listener.onAdShow(logId));
        handler.post(() -> listener.onAdClose(logId));
    }

    /** A reward video "plays" to its end and grants the reward, then closes. */
    public void showRewardVideo(Activity activity, String placementId, boolean flag, String extra, AdListener listener) {
        String logId = placementId + "-" + System.currentTimeMillis();
        Integer error = Integer.getInteger("zysx.ad.error");
        if (error != null) {
            handler.post(() -> listener.onError(logId, error, "No ad to show"));
            return;
        }
        handler.post(() -> listener.onAdLoad(logId));
        handler.post(() -> listener.onVideoCached(logId));
        handler.post(() -> listener.onAdShow(logId));
        handler.post(() -> listener.onVideoComplete(logId));
        handler.post(() -> listener.onReward(logId));
        handler.post(() -> listener.onAdClose(logId));
    }

    public void loadNativeAds(Activity activity, String placementId, float widthDp, int count, NativeAdListener listener) {
        handler.post(() -> listener.onError(placementId, 204, "No ad to show"));
    }

    public void loadBannerAd(Activity activity, String placementId, float widthDp, BannerAdListener listener) {
        handler.post(() -> listener.onError(placementId, 204, "No ad to show"));
    }
}
