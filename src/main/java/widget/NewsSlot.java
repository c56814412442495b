package widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.norvivel.zysx.widget.VideoCountdownView;

/**
 * The reading countdown the news SDK places on an article page (HomeFragment hands it this class): the app's
 * countdown ring.
 */
public class NewsSlot extends FrameLayout {
    public final VideoCountdownView countdown;

    public NewsSlot(Context context) {
        super(context);
        countdown = new VideoCountdownView(context, null);
        addView(countdown);
    }
}
