// Stand-in for the news SDK's HTTP client (util.HttpHelper), on OkHttp.
package util;

import java.util.Map;

import net.HttpCallback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpHelper {
    private static final HttpHelper INSTANCE = new HttpHelper();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpHelper getInstance() {
        return INSTANCE;
    }

    public void post(Object tag, String url, Map<String, String> headers, Map<String, String> params, byte[] body, String contentType, HttpCallback<?> callback) {
        Request.Builder request = new Request.Builder().url(url).tag(tag).post(RequestBody.create(body, MediaType.parse(contentType)));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        client.newCall(request.build()).enqueue(callback);
    }
}
