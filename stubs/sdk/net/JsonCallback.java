// Stand-in for the news SDK's JSON callback (net.JsonCallback): an ApiCallback that gets the answer as JSON.
package net;

import org.json.JSONObject;

public abstract class JsonCallback implements ApiCallback {
    public abstract void onSuccess(JSONObject obj);
}
