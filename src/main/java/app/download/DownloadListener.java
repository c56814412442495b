/*
 * Callbacks that DownloadTask uses to report progress, the finished file, or failure.
 */
package app.download;

import ia.Progress;

import java.io.File;

public interface DownloadListener {
    void onProgress(Progress progress);

    void onSuccess(File file);

    void onFailed();
}
