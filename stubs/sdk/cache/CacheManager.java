// Stand-in for the news SDK's cache (cache.CacheManager): the feed pages fetched in this run.
package cache;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final FeedCache feedCache = new FeedCache();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public FeedCache getFeedCache() {
        return feedCache;
    }

    public static final class FeedCache {
        private final List<JSONObject> pages = new ArrayList<>();

        public void put(JSONObject page, boolean append) {
            if (!append) {
                pages.clear();
            }
            pages.add(page);
        }
    }
}
