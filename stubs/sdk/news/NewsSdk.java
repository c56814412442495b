// Stand-in for the news SDK's public entry (news.NewsSdk): it keeps the reading-countdown view and callback the app
// registers; the SDK's core (sdk.NewsSdk) hands them to the article screens.
package news;

import android.widget.FrameLayout;

import sdk.CountdownView;

public final class NewsSdk {
    private static final NewsSdk INSTANCE = new NewsSdk();

    public Class<? extends CountdownView> countdownViewClass;
    public FrameLayout.LayoutParams countdownLayoutParams;
    public NewsCallback callback;

    public interface NewsCountdownHandler {
        void startCountdown(int seconds, int minWatchSeconds, Object data);
    }

    public interface NewsRewardHandler {
        void setRewardResult(boolean success, Object data);
    }

    public interface NewsCallback {
        void onNewsOpen(String newsId, String newsUrl, int type);
        void onCountdownReady(NewsCountdownHandler handler, String newsId, String newsUrl, int type);
        void onCountdownPaused(NewsCountdownHandler handler, String newsId, String newsUrl, int type);
        void onCountdownFinished(NewsRewardHandler handler, String newsId, String newsUrl, int type, Object extra);
        void onNewsClose(String newsId, String newsUrl, int type);
    }

    public static NewsSdk getInstance() {
        return INSTANCE;
    }

    public void setCountdownView(Class<? extends CountdownView> viewClass, FrameLayout.LayoutParams layoutParams, NewsCallback callback) {
        this.countdownViewClass = viewClass;
        this.countdownLayoutParams = layoutParams;
        this.callback = callback;
    }
}
