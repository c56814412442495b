// Stand-in for the news SDK's ad card (news.k.Ad): what the app-download button (app.download.NewsAdBinder) reads
// and keeps on it: the package and package URL, the download state, and the binder watching its install.
package news.k;

import app.download.NewsAdBinder;
import ia.DownloadState;
import ma.Item;

public class Ad extends Item {
    public String packageName = "";
    public String downloadUrl = "";
    public DownloadState state;
    public NewsAdBinder listenerRef;

    public String getPackageName() {
        return packageName;
    }
}
