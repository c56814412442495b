// Stand-in for the news SDK's video screen contract (video.VideoView).
package video;

import presenter.BaseView;

public interface VideoView extends BaseView {
}
