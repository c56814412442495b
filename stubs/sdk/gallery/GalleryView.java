// Stand-in for the news SDK's gallery screen contract (gallery.GalleryView).
package gallery;

import presenter.BaseView;

public interface GalleryView extends BaseView {
}
