package widget;

import android.content.Context;

import annotation.BindEventBus;
import app.core.EventBusHelper;
import com.norvivel.zysx.bean.EventBean;
import com.norvivel.zysx.widget.VideoCountdownView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdk.CountdownView;

/**
 * The reading countdown the news SDK places on an article page (HomeFragment hands it this class): the app's
 * countdown ring. Once the home tab has recorded the reading (event 6) the red pack swings, and a tap claims it
 * (event 7); the SDK then shows the claim's result.
 */
@BindEventBus
public class NewsSlot extends CountdownView {
    public final VideoCountdownView countdown;
    private boolean claimable;

    public NewsSlot(Context context) {
        super(context);
        countdown = new VideoCountdownView(context, null);
        addView(countdown);
        setOnClickListener(v -> {
            if (claimable) {
                claimable = false;
                EventBusHelper.instance.postEvent(new EventBean(7, null));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHelper.instance.registerSubscriber(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBusHelper.instance.unregisterSubscriber(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean eventBean) {
        if (eventBean.getCode() == 6) {
            claimable = true;
            countdown.startRedPackAnimation();
        }
    }

    @Override
    public void onCountdownStart(Object data) {
        countdown.setProgress(0);
    }

    @Override
    public void setProgress(float ratio, int seconds) {
        countdown.setProgress((int) (ratio * countdown.getMax()));
    }

    @Override
    public void setRewarded(boolean rewarded) {
        claimable = false;
    }

    @Override
    public void showRewardResult(boolean result, Object data) {
        countdown.showReward(result, data);
    }
}
