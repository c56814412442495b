// Stand-in for the news SDK's feed item (news.model.NewsItem): only what the dislike popup reads, its source and
// the reasons a reader may give for disliking it.
package news.model;

import java.util.List;

public class NewsItem {
    public String source;
    public List<String> dislikeReasons;
}
