// Stand-in for the draw-video SDK (drawvideo.DrawVideoSdk): its fragment plays an endless feed of 20-second
// "videos" (a label instead of a player) and reports show/start/pause/resume/complete to the listener, as the
// real feed would. A tap skips to the next video, as a swipe would.
package drawvideo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class DrawVideoSdk {
    private static final DrawVideoSdk INSTANCE = new DrawVideoSdk();

    public interface Listener {
        void onVideoShow(String videoId, int position);
        void onVideoStart(String videoId, int position);
        void onVideoPause(String videoId, int position);
        void onVideoResume(String videoId, int position);
        void onVideoComplete(String videoId, int position);
        void onVideoError(String videoId, int code, int msg);
        void onError(String videoId, int code, String msg);
    }

    public static DrawVideoSdk getInstance() {
        return INSTANCE;
    }

    public Fragment createFragment(Activity activity, String placementId, Listener listener) {
        FeedFragment fragment = new FeedFragment();
        fragment.listener = listener;
        return fragment;
    }

    public static final class FeedFragment extends Fragment {
        public static final long VIDEO_MILLIS = 20_000L;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable complete = this::complete;
        Listener listener;
        private TextView label;
        private int position = -1;
        private long played;
        private long resumedAt;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            label = new TextView(inflater.getContext());
            label.setGravity(Gravity.CENTER);
            label.setOnClickListener(v -> show(position + 1));
            return label;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (position < 0) {
                show(0);
                return;
            }
            resumedAt = SystemClock.uptimeMillis();
            handler.postDelayed(complete, VIDEO_MILLIS - played);
            if (listener != null) listener.onVideoResume(id(), position);
        }

        @Override
        public void onPause() {
            super.onPause();
            handler.removeCallbacks(complete);
            played += SystemClock.uptimeMillis() - resumedAt;
            if (listener != null) listener.onVideoPause(id(), position);
        }

        private String id() {
            return "video-" + position;
        }

        private void show(int next) {
            handler.removeCallbacks(complete);
            position = next;
            played = 0;
            resumedAt = SystemClock.uptimeMillis();
            label.setText(id());
            if (listener != null) {
                listener.onVideoShow(id(), position);
                listener.onVideoStart(id(), position);
            }
            handler.postDelayed(complete, VIDEO_MILLIS);
        }

        private void complete() {
            if (listener != null) listener.onVideoComplete(id(), position);
            show(position + 1);
        }
    }
}
