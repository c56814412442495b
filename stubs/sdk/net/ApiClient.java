// Stand-in for the news SDK's server client (net.ApiClient). The news provider's server can't be had here: with the
// setting zysx.backend, each request goes to the backend replacement as GET /news/<name>?<params>; a JSON answer
// reaches a JsonCallback on the main thread. Without the setting every request fails as an unreachable server would.
package net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import api.ApiRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void request(ApiRequest request, ApiCallback callback) {
        HttpUrl base = HttpUrl.parse(System.getProperty("zysx.backend", ""));
        if (base == null) {
            main.post(() -> callback.onFailure(new IOException("news server not reachable: " + request.name)));
            return;
        }
        HttpUrl.Builder url = base.newBuilder().addPathSegments("news/" + request.name);
        for (Map.Entry<String, Object> p : request.params.entrySet()) {
            url.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    JSONObject json = new JSONObject(r.body().string());
                    main.post(() -> {
                        if (callback instanceof JsonCallback) {
                            ((JsonCallback) callback).onSuccess(json);
                        }
                    });
                } catch (Exception e) {
                    main.post(() -> callback.onFailure(e));
                }
            }
        });
    }

    public void requestFeed(ApiRequest request, ApiCallback callback) {
        request(request, callback);
    }
}
