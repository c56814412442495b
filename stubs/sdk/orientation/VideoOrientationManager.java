// Stand-in for the news SDK's video orientation hub (orientation.VideoOrientationManager): the video screens that
// listen for full-screen changes.
package orientation;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class VideoOrientationManager {
    private static final VideoOrientationManager INSTANCE = new VideoOrientationManager();
    private final List<VideoOrientationListener> listeners = new ArrayList<>();

    public interface VideoOrientationListener {
        View getRootLayout();

        ViewGroup getFullScreenContainer();

        void onFullScreenChanged(boolean fullScreen);

        void setPortrait(boolean portrait);
    }

    public static VideoOrientationManager getInstance() {
        return INSTANCE;
    }

    public void addListener(VideoOrientationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(VideoOrientationListener listener) {
        listeners.remove(listener);
    }
}
