// Stand-in for the news SDK's manager (manager.SdkManager): the app installs no feedback hook and no ad listener, and
// no ad SDK is linked in, so a feed carries news alone. Its settings are the core's (sdk.SdkConfig).
package manager;

import feedback.FeedbackHook;
import sdk.NewsSdk;
import sdk.SdkConfig;

public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public interface AdListener {
        void onAdClick(String name);

        void onAdClose(String name);

        void onAdShow(String name);

        void onError(String name, int code, String message);
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public FeedbackHook getFeedbackHook() {
        return null;
    }

    public AdListener getAdListener() {
        return null;
    }

    public boolean isAdSdkAvailable() {
        return false;
    }

    public SdkConfig getConfig() {
        return NewsSdk.getInstance().getConfig();
    }
}
