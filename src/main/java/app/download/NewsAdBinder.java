/*
 * Drives the download button of one ad through its states, storing the state and label text in the
 * ad's DownloadState. Clicks, DownloadTask callbacks and InstallMonitor statuses move the state
 * along: start a download, install the file, watch the install, then open the app. Each change is
 * followed by refreshLabel. The constructor sets the first state and registers a status listener
 * with InstallMonitor, which stays in its listener list until it is removed.
 */
package app.download;

import android.content.Context;
import android.widget.TextView;

import com.mob.newssdk.R;

import ia.DownloadState;
import ia.Progress;

import java.io.File;

import la.Analytics;
import news.k.Ad;
import app.download.InstallMonitor.StatusListener;
import util.AppContext;
import app.core.ToastUtils;

// Download states: 0 default, 1 downloading, 2 downloaded and installing, 3 failed,
// 4 ready to install, 5 installed.
public class NewsAdBinder {
    public Ad ad;
    public DownloadTask downloader;
    public TextView label;
    public StatusListener statusListener;

    public NewsAdBinder(Ad ad) {
        this.ad = ad;
        // This runs before a label is attached, so refreshLabel sets only the state text here.
        initState();
        registerStatusListener();
    }

    public StatusListener getStatusListener() {
        return statusListener;
    }

    public void setLabel(TextView view) {
        label = view;
    }

    public void onDownloadClick() {
        Analytics.log(ad, "app_download_click");

        int state = ad.state.getState();

        // States 0 and 3 start a download, 1 is ignored while downloading, 2 and 4 retry the
        // install, and 5 opens the app.
        switch (state) {
            case 0:
                startDownload();
                break;

            case 1:
                break;

            case 2:
                installApk();
                break;

            case 4:
                installApk();
                break;

            case 5:
                String packageName = ad.getPackageName();
                // If the app is no longer enabled even though the state is installed, the state
                // goes back to 0 so the next click downloads again.
                if(AppUtils.isAppEnabled(packageName)) {
                    AppUtils.launchApp(packageName);
                } else {
                    ad.state.setState(0);
                    refreshLabel();
                }
                break;

            case 3:
                startDownload();
                break;
        }
    }

    public void refreshLabel() {
        DownloadState state = ad.state;
        Context ctx = AppContext.get();

        switch (state.getState()) {
            case 0:
                state.setText(ctx.getString(R.string.news_ad_download_default));
                break;

            case 1:
                // The 0..1 fraction becomes a percentage, so 0.25 shows as 25. A value of 0 shows
                // the plain downloading text instead of a number.
                int progress = (int) (state.getProgress() * 100);
                String text = progress > 0
                        ? ctx.getString(R.string.news_ad_download_progress, progress)
                        : ctx.getString(R.string.news_ad_downloading);
                state.setText(text);
                break;

            case 4:
                state.setText(ctx.getString(R.string.news_ad_download_install));
                break;

            case 2:
                state.setText(ctx.getString(R.string.news_ad_download_installing));
                break;

            case 3:
                state.setText(ctx.getString(R.string.news_ad_download_failed));
                break;

            case 5:
                state.setText(ctx.getString(R.string.news_ad_download_open));
                break;
        }

        // The label is written only when its tag is this exact ad object, which keeps a reused
        // view from showing another ad's state.
        if (label != null && ad == label.getTag()) {
            label.setText(ad.state.getText());
        }
    }

    public final void initState() {
        // The state lives on the ad, so a second binder for the same ad keeps the existing state
        // instead of starting over.
        if (ad.state != null) return;

        ad.state = new DownloadState();
        int initState = AppUtils.isAppEnabled(ad.getPackageName())
                ? 5
                : 0;

        ad.state.setState(initState);
        refreshLabel();
    }

    public final void installApk() {
        File file = ad.state.getFile();
        // A missing file sends the state back to 0, so the next click downloads again.
        if (file == null || !file.exists()) {
            ad.state.setState(0);
            refreshLabel();
            return;
        }

        AppUtils.installFile(file);
        // Polling begins once the installer is started. Install success leads to state 5, and a
        // timeout or cancel leads to state 4.
        InstallMonitor.getInstance().startWatching(ad.getPackageName(), statusListener);
    }

    public final void registerStatusListener() {
        statusListener = new StatusListener() {
            @Override
            public void onStatusChanged(String pkg, int status) {
                // Broadcasts arrive for every package, so events for other packages are dropped.
                if (!ad.getPackageName().equals(pkg)) return;

                switch (status) {
                    case InstallMonitor.STATUS_INSTALLED:
                        ad.state.setState(5);
                        break;

                    case InstallMonitor.STATUS_UNINSTALLED:
                        ad.state.setState(0);
                        ad.state.setProgress(0);
                        break;

                    case InstallMonitor.STATUS_FAILED:
                        // State 4 lets the next click call installApk again with the same file.
                        ad.state.setState(4);
                        break;
                }
                refreshLabel();
            }
        };

        InstallMonitor.getInstance().addListener(statusListener);
    }

    public final void startDownload() {
        // Setting state 1 at once makes further clicks do nothing until the download ends.
        ad.state.setState(1);
        refreshLabel();

        ToastUtils.show(R.string.news_ad_begin_download);
        Analytics.log(ad, "app_download_start");

        // The task is created once and reused, so each retry calls start again and queues a new
        // download.
        if (downloader == null) {
            downloader = new DownloadTask(ad.downloadUrl, new DownloadListener() {
                @Override
                public void onProgress(Progress progress) {
                    ad.state.setState(1);
                    ad.state.setProgress(progress.getProgress());
                    refreshLabel();
                }

                @Override
                public void onSuccess(File file) {
                    ad.state.setState(2);
                    ad.state.setFile(file);
                    refreshLabel();

                    // Installation starts as soon as the download succeeds, without another click.
                    installApk();
                    Analytics.log(ad, "app_download_success");
                }

                @Override
                public void onFailed() {
                    ad.state.setState(3);
                    refreshLabel();
                }
            });
        }

        downloader.start();
    }
}
