// Stand-in for the news SDK's ad-server request factory (api.ApiRequests): each request named by what it asks for,
// carrying the caller's parameters.
package api;

public final class ApiRequests {
    public static ApiRequest createByName(String adn) {
        ApiRequest r = new ApiRequest("ad");
        r.params.put("adn", adn);
        return r;
    }

    public static ApiRequest createReport(String placement, String stat) {
        ApiRequest r = new ApiRequest("report");
        r.params.put("placement", placement);
        r.params.put("stat", stat);
        return r;
    }

    public static ApiRequest createWithParams(String placement, String adType, int adInsertNum, String adSlot, int width, long screenW) {
        ApiRequest r = new ApiRequest("feed");
        r.params.put("placement", placement);
        r.params.put("ad_type", adType);
        r.params.put("ad_insert_num", adInsertNum);
        r.params.put("ad_slot", adSlot);
        r.params.put("width", width);
        r.params.put("screen_w", screenW);
        return r;
    }

    public static ApiRequest createOneWay(String placement) {
        ApiRequest r = new ApiRequest("one_way");
        r.params.put("placement", placement);
        return r;
    }
}
