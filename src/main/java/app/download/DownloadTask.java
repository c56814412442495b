/*
 * Downloads one URL through the system DownloadManager into the app's external Downloads
 * directory. Progress comes from a ContentObserver on a query cursor for the download id, and the
 * result comes from the ACTION_DOWNLOAD_COMPLETE broadcast. start must run first, since it sets
 * the manager and download id that the observer, updateProgress and the receiver all query. On
 * success or failure the receiver notifies the listener and then unregisters both the receiver and
 * the observer.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;

import ia.Progress;
import util.AppContext;

public class DownloadTask {
    public Context context;
    public String url;

    public DownloadManager manager;
    public long downloadId;
    public DownloadListener listener;
    public Handler handler;
    public File target;
    public Cursor cursor;
    public ContentObserver observer;
    /**
     * A single Progress object is updated in place and passed to every onProgress call.
     */
    public Progress progress = new Progress();
    // 2 once the download succeeded, 3 once it failed
    public int state = 0;

    public DownloadTask(String url, DownloadListener listener) {
        this.context = AppContext.get();
        this.url = url;
        this.listener = listener;
        handler = new Handler();
    }

    public void start() {
        if (TextUtils.isEmpty(url)) return;
        // Clears any earlier success or failure, so progress callbacks resume when the task is
        // started again.
        state = 0;

        String filename = fileNameOf(url);
        target = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);

        progress.setFile(target);

        DownloadManager.Request request = new DownloadManager
                .Request(Uri.parse(url))
                .setAllowedOverRoaming(true)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationUri(Uri.fromFile(target));

        manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(request);
        // Downloads other than this one also send this broadcast. The receiver checks only this
        // task's id, so a broadcast for another download does nothing while this one is still
        // running.
        context.registerReceiver(completeReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        registerObserver();
    }

    public final void registerObserver() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        // This cursor stays open in a field so the observer stays registered, and unregister
        // closes it.
        cursor = manager.query(query);

        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                updateProgress();
            }
        };

        cursor.registerContentObserver(observer);
    }

    public final void unregister() {
        context.unregisterReceiver(completeReceiver);
        cursor.unregisterContentObserver(observer);
        cursor.close();
    }

    public final void updateProgress() {
        // A fresh query is made on each change, because the observed cursor is never re-read.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = manager.query(query);
            if (cursor == null || !cursor.moveToFirst()) return;
            // The total can be -1 before the size is known. The float division then gives a
            // negative or infinite ratio, but the total check below stops it from reaching the
            // listener. For example, 512 of 2048 bytes gives 0.25.
            int total = cursor.getInt(cursor.getColumnIndexOrThrow(
                    DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            int bytes = cursor.getInt(cursor.getColumnIndexOrThrow(
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            progress.setTotalSize(total);
            progress.setBytesSoFar(bytes);
            progress.setProgress((bytes * 1.0f) / total);
            progress.setStatus(status);

            // Once the download has succeeded or failed, late observer events are still stored but
            // no longer reported, so they cannot overwrite the final state.
            if (state == 2 ||
                    state == 3 ||
                    total <= 0) return;

            if (listener != null) {
                listener.onProgress(progress);
            }
        } catch (Exception e) {
            // ignored, the cursor is closed below
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager.Query query = new DownloadManager
                    .Query()
                    .setFilterById(downloadId);
            Cursor cursor = manager.query(query);

            // If the query finds no row for the id, the broadcast is ignored.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }

            // Statuses other than success and failure, such as running or paused, only close the
            // cursor.
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    state = 2;
                    String path = cursor.getString(cursor.getColumnIndex(
                            DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(path)) {
                        // The local URI column holds a URI string, so its path is used as the
                        // file. If there is no path, the target chosen in start is kept.
                        path = Uri.parse(path).getPath();
                        if (!TextUtils.isEmpty(path)) {
                            target = new File(path);
                        }
                    }
                    if (listener != null) {
                        listener.onSuccess(target);
                    }
                    unregister();
                    break;

                case DownloadManager.STATUS_FAILED:
                    state = 3;
                    if (listener != null) {
                        listener.onFailed();
                    }
                    unregister();
                    break;
            }
            cursor.close();
        }
    };

    public final String fileNameOf(String url) {
        String filename = url.substring(url.lastIndexOf("/") + 1);
        filename = TextUtils.isEmpty(filename) ? System.currentTimeMillis() + "" : filename;
        return filename;
    }
}
