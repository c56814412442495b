// Stand-in for the news SDK's article presenter (article.NewsPresenter): the page itself is the web view's.
package article;

import presenter.BasePresenter;

public class NewsPresenter extends BasePresenter<NewsView> {
    public NewsPresenter(NewsView view) {
        super(view);
    }
}
