// Stand-in for the news SDK's ad-server client (net.ApiClient): that server can't be reached here, so every request
// fails, on the main thread, as an unreachable server would.
package net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import api.ApiRequest;

public class ApiClient {
    public void request(ApiRequest request, ApiCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new IOException("news ad server not reachable: " + request.name)));
    }

    public void requestFeed(ApiRequest request, ApiCallback callback) {
        request(request, callback);
    }
}
