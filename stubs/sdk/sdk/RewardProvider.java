// Stand-in for the news SDK's reward provider (sdk.RewardProvider): passes an article page's events to the callback
// the app registered (news.NewsSdk.NewsCallback) and hands out its countdown view class and place.
package sdk;

import android.view.ViewGroup;

public final class RewardProvider {
    private final news.NewsSdk api;
    private final Handler handler = new Handler();

    RewardProvider(news.NewsSdk api) {
        this.api = api;
    }

    public Handler getHandler() {
        return handler;
    }

    public Class<? extends CountdownView> getCountdownViewClass() {
        return api.countdownViewClass;
    }

    public ViewGroup.LayoutParams getCountdownLayoutParams() {
        return api.countdownLayoutParams;
    }

    public final class Handler {
        public void onPageLoaded(NewsSdk.CountdownCallback callback, String pageId, String url, int type) {
            api.callback.onNewsOpen(pageId, url, type);
            api.callback.onCountdownReady(callback, pageId, url, type);
        }

        public void onPagePaused(String pageId, String url, int type) {
        }

        public void onPageResumed(NewsSdk.CountdownCallback callback, String pageId, String url, int type) {
            if (callback != null) {
                api.callback.onCountdownPaused(callback, pageId, url, type);
            }
        }

        public void onPageClosed(String pageId, String url, int type) {
            api.callback.onNewsClose(pageId, url, type);
        }

        public void requestReward(NewsSdk.RewardCallback callback, String pageId, String url, int type, Object data) {
            api.callback.onCountdownFinished(callback, pageId, url, type, data);
        }
    }
}
