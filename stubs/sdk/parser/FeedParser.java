// Stand-in for the news SDK's feed parser (parser.FeedParser): the "result" array of a feed answer as news items.
package parser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import news.model.NewsItem;

public class FeedParser {
    private final List<NewsItem> items = new ArrayList<>();

    public void parse(JSONObject response) {
        JSONArray result = response.optJSONArray("result");
        for (int i = 0; result != null && i < result.length(); i++) {
            JSONObject o = result.optJSONObject(i);
            NewsItem item = new NewsItem();
            item.docid = o.optString("docid");
            item.url = o.optString("url");
            item.title = o.optString("title");
            item.source = o.optString("source");
            item.cardType = o.optString("ctype");
            item.dislikeReasons = new ArrayList<>();
            JSONArray reasons = o.optJSONArray("dislike_reasons");
            for (int j = 0; reasons != null && j < reasons.length(); j++) {
                item.dislikeReasons.add(reasons.optString(j));
            }
            items.add(item);
        }
    }

    public List<NewsItem> getItems() {
        return items;
    }
}
