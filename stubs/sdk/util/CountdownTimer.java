// Stand-in for the news SDK's countdown (util.CountdownTimer): ticks every interval ms on the main looper, can be
// paused and resumed, and tells its listener of the start, each tick and the end.
package util;

import android.os.Handler;
import android.os.Looper;

public class CountdownTimer {
    public interface Listener {
        void onStart(CountdownTimer timer);

        void onTick(CountdownTimer timer, long timeLeft, long timeTotal);

        void onFinish(CountdownTimer timer);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long interval;
    private final Listener listener;
    private long total;
    private long left;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left = Math.max(0, left - interval);
            listener.onTick(CountdownTimer.this, left, total);
            if (left == 0) {
                running = false;
                listener.onFinish(CountdownTimer.this);
            } else if (running && !paused) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public CountdownTimer(long interval, Listener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    public void start(long millis) {
        handler.removeCallbacks(tick);
        total = left = millis;
        running = true;
        paused = false;
        listener.onStart(this);
        handler.postDelayed(tick, interval);
    }

    public void pause() {
        if (running && !paused) {
            paused = true;
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (running && paused) {
            paused = false;
            handler.postDelayed(tick, interval);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isRunning() {
        return running && !paused;
    }
}
