// Stand-in for the news SDK's gallery presenter (gallery.GalleryPresenter): the page itself is the web view's.
package gallery;

import presenter.BasePresenter;

public class GalleryPresenter extends BasePresenter<GalleryView> {
    public GalleryPresenter(GalleryView view) {
        super(view);
    }
}
