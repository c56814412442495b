// Stand-in for the news SDK's manager (manager.SdkManager): the app installs no feedback hook, so there is none.
package manager;

import feedback.FeedbackHook;

public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public FeedbackHook getFeedbackHook() {
        return null;
    }
}
