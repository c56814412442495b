// Stand-in for the news SDK's article screen contract (article.NewsView).
package article;

import presenter.BaseView;

public interface NewsView extends BaseView {
}
