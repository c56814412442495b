// Stand-in for the news SDK's video presenter (video.VideoPresenter): the page itself is the web view's.
package video;

import presenter.BasePresenter;

public class VideoPresenter extends BasePresenter<VideoView> {
    public VideoPresenter(VideoView view) {
        super(view);
    }
}
