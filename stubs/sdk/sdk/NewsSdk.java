// Stand-in for the news SDK's core (sdk.NewsSdk): its settings, and the reward provider made from the countdown the
// app registers through the public news.NewsSdk. No ad network is reachable here, so ads are off.
package sdk;

public final class NewsSdk {
    private static final NewsSdk INSTANCE = new NewsSdk();
    private final SdkConfig config = new SdkConfig();

    public interface CountdownCallback extends news.NewsSdk.NewsCountdownHandler {
    }

    public interface RewardCallback extends news.NewsSdk.NewsRewardHandler {
    }

    public static NewsSdk getInstance() {
        return INSTANCE;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public boolean isAdEnabled() {
        return false;
    }

    public RewardProvider getRewardProvider() {
        news.NewsSdk api = news.NewsSdk.getInstance();
        return api.callback == null ? null : new RewardProvider(api);
    }
}
