// Stand-in for the news SDK's comment screen contract (comment.CommentView).
package comment;

import presenter.BaseView;

public interface CommentView extends BaseView {
}
