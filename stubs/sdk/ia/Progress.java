// Stand-in for the news SDK's download progress (ia.Progress), filled from DownloadManager by app.download.DownloadTask.
package ia;

import java.io.File;

public class Progress {
    private File file;
    private int totalSize;
    private int bytesSoFar;
    private float progress;
    private int status;

    public File getFile() { return file; }
    public void setFile(File file) { this.file = file; }
    public int getTotalSize() { return totalSize; }
    public void setTotalSize(int totalSize) { this.totalSize = totalSize; }
    public int getBytesSoFar() { return bytesSoFar; }
    public void setBytesSoFar(int bytesSoFar) { this.bytesSoFar = bytesSoFar; }
    public float getProgress() { return progress; }
    public void setProgress(float progress) { this.progress = progress; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
