// Stand-in for the news SDK's reading-countdown view contract (sdk.CountdownView): the app's view class, made with a
// Context, is placed on the article page and told the countdown's start, progress and reward.
package sdk;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class CountdownView extends FrameLayout {
    public CountdownView(Context context) {
        super(context);
    }

    public abstract void onCountdownStart(Object data);

    public abstract void setProgress(float ratio, int seconds);

    public abstract void setRewarded(boolean rewarded);

    public abstract void showRewardResult(boolean result, Object data);
}
