// Stand-in for the news SDK's comment presenter (comment.CommentPresenter): the page itself is the web view's.
package comment;

import presenter.BasePresenter;

public class CommentPresenter extends BasePresenter<CommentView> {
    public CommentPresenter(CommentView view) {
        super(view);
    }
}
