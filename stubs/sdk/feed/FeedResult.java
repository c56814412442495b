// Stand-in for the news SDK's feed page (feed.FeedResult): the news items and the ads loaded with them.
package feed;

import java.util.List;

import adsdk.AdSdk;
import news.model.NewsItem;

public class FeedResult {
    public final List<NewsItem> items;
    public final List<AdSdk.InsertAd> insertAds;
    public final Object draw;

    public FeedResult(List<NewsItem> items, List<AdSdk.InsertAd> insertAds, Object draw) {
        this.items = items;
        this.insertAds = insertAds;
        this.draw = draw;
    }
}
