// Stand-in for the news SDK's feed item (news.model.NewsItem): a feed card, with the reasons a reader may give for
// disliking it (read by the dislike popup).
package news.model;

import java.util.List;

import news.card.Card;

public class NewsItem extends Card {
    public List<String> dislikeReasons;
}
