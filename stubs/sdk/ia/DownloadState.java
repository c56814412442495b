// Stand-in for the news SDK's ad download state (ia.DownloadState): the state number app.download.NewsAdBinder
// documents (0 to 5), the button text, the progress and the downloaded file.
package ia;

import java.io.File;

public class DownloadState {
    private int state;
    private String text = "";
    private float progress;
    private File file;

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public float getProgress() { return progress; }
    public void setProgress(float progress) { this.progress = progress; }
    public File getFile() { return file; }
    public void setFile(File file) { this.file = file; }
}
