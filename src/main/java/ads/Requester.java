/*
 * Static helpers that each build one request and send it through a new ApiClient. Most pass the
 * caller's callback straight on; requestWithParams goes through requestFeed instead of request.
 * reportSilently and requestOnly supply their own JsonCallback with empty bodies, so nothing comes
 * back from those calls.
 */
package ads;

import api.ApiRequest;
import api.ApiRequests;

import defaults.DefaultRequest;

import net.ApiCallback;
import net.ApiClient;
import net.JsonCallback;

import org.json.JSONObject;

public class Requester {

    public static void requestDefault(ApiCallback callback) {
        DefaultRequest req = new DefaultRequest();
        // A fresh ApiClient is made for every call, so these helpers keep no client between
        // requests.
        new ApiClient().request(
                req,
                callback
        );
    }

    public static void requestByName(String adn, ApiCallback callback) {
        ApiRequest req = ApiRequests.createByName(adn);
        new ApiClient().request(req, callback);
    }

    public static void reportSilently(String placement, String stat) {
        ApiRequest req = ApiRequests.createReport(placement, stat);
        // Both overrides are empty, so the report's response and any failure are dropped without
        // reaching the caller.
        new ApiClient().request(req, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject obj) {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    public static void requestWithParams(String placement, String adType, int adInsertNum, String adSlot, int width, long screenW, ApiCallback callback) {
        ApiRequest req = ApiRequests.createWithParams(placement, adType, adInsertNum, adSlot, width, screenW);
        // The six values reach the builder in the order received, and the request goes out through
        // requestFeed rather than request.
        new ApiClient().requestFeed(req, callback);
    }

    public static void requestOnly(String placement, ApiCallback callback) {
        ApiRequest req = ApiRequests.createOneWay(placement);
        new ApiClient().request(req, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject obj) {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
