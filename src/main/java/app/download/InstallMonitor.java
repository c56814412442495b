/*
 * A process-wide singleton that reports package installs in two ways. startWatching polls
 * isAppEnabled every 300 ms for one pending package and reports to a single listener until the
 * package appears or the time runs out. A package broadcast receiver, registered on the first
 * addListener, passes added, replaced and removed events to every listener in a list. Polling runs
 * on one Handler, and reset clears it along with the single listener.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import util.AppContext;
import android.text.TextUtils;

public class InstallMonitor {
    private static final int INTERVAL = 300;
    private static final int DOWNLOAD_TIMEOUT = 1000 * 60 * 3;
    /**
     * 180000 ms / 300 ms gives 600 polls, about three minutes.
     */
    private static final int LOOP_COUNT = DOWNLOAD_TIMEOUT / INTERVAL;
    static final int STATUS_INSTALLED = 1;
    static final int STATUS_FAILED = 2;
    static final int STATUS_UNINSTALLED = 3;

    public Handler handler;
    public boolean active;
    public int attempts;
    public StatusListener listener;
    public BroadcastReceiver packageReceiver;
    public List<StatusListener> listeners = new ArrayList<StatusListener>();
    public String pendingPackage;

    private InstallMonitor() {
        // A Handler built without a Looper binds to the thread that first calls getInstance, and
        // every poll then runs on that thread.
        handler = new Handler();
    }

    public static InstallMonitor getInstance() {
        return InstanceHolder.getInstance();
    }

    public void cancel() {
        // A failure is reported only while a poll is running, and then polling stops.
        if (listener == null || !active) {
            return;
        }

        listener.onStatusChanged(pendingPackage, STATUS_FAILED);
        reset();
    }

    public void startWatching(String pkg, StatusListener listener) {
        if (listener == null || TextUtils.isEmpty(pkg)) return;

        attempts = 0;
        this.listener = listener;
        pendingPackage = pkg;

        // Drops any earlier poll, so a new watch replaces the previous package and listener
        // without notifying the old listener.
        handler.removeCallbacksAndMessages(null);
        active = true;
        // polls until the package is installed or the poll limit is reached
        Runnable runnable = new Runnable() {
            public void run() {
                // Each poll first checks the package and then the limit, so the 600th poll without
                // an install reports STATUS_FAILED.
                attempts++;
                if (AppUtils.isAppEnabled(pendingPackage)) {
                    // The field is read again on each poll because reset or another startWatching
                    // may have replaced it.
                    if (InstallMonitor.this.listener != null) {
                        InstallMonitor.this.listener.onStatusChanged(pendingPackage, STATUS_INSTALLED);
                    }
                    reset();
                    return;
                }

                if (attempts >= LOOP_COUNT) {
                    if (InstallMonitor.this.listener != null) {
                        InstallMonitor.this.listener.onStatusChanged(pendingPackage, STATUS_FAILED);
                    }
                    reset();
                    return;
                }

                handler.postDelayed(this, INTERVAL);
            }
        };
        handler.postDelayed(runnable, INTERVAL);
    }

    public void addListener(StatusListener listener) {
        // The receiver is registered even when the listener is null. The same listener can be
        // added more than once.
        registerReceiver();
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(StatusListener listener) {
        if (listener != null) {
            // Removes only the first occurrence, found by equals.
            this.listeners.remove(listener);
        }
    }

    public final void registerReceiver() {
        if (packageReceiver != null) return;

        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) return;
                String action = intent.getAction();
                Uri uri = intent.getData();
                // Package broadcasts carry data such as "package:com.example", so the
                // scheme-specific part is the package name.
                String pkg = uri != null ? uri.getSchemeSpecificPart() : "";

                switch (action) {
                    case Intent.ACTION_PACKAGE_ADDED:
                    case Intent.ACTION_PACKAGE_REPLACED:
                        for (StatusListener l : listeners) {
                            if (l != null) {
                                l.onStatusChanged(pkg, STATUS_INSTALLED);
                            }
                        }
                        break;

                    case Intent.ACTION_PACKAGE_REMOVED:
                        for (StatusListener l : listeners) {
                            if (l != null) {
                                l.onStatusChanged(pkg, STATUS_UNINSTALLED);
                            }
                        }
                        break;
                }
            }
        };

        Context ctx = AppContext.get();
        IntentFilter f = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        f.addAction(Intent.ACTION_PACKAGE_ADDED);
        f.addAction(Intent.ACTION_PACKAGE_REMOVED);
        f.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // The package scheme means only intents carrying package data match this filter.
        f.addDataScheme("package");
        ctx.registerReceiver(packageReceiver, f);
    }

    public final void reset() {
        // pendingPackage is kept after a reset.
        active = false;
        attempts = 0;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The instance is created when this holder class is first initialized, and JVM class
     * initialization makes that happen once.
     */
    public static class InstanceHolder {
        public static final InstallMonitor instance = new InstallMonitor();

        public static InstallMonitor getInstance() {
            return instance;
        }
    }

    public interface StatusListener {
        void onStatusChanged(String pkg, int status);
    }
}
