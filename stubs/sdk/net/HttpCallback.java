// Stand-in for the news SDK's HTTP callback (net.HttpCallback): answers arrive on the given looper.
package net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpCallback<T> implements Callback {
    private final Handler handler;

    public HttpCallback(Looper looper) {
        handler = new Handler(looper);
    }

    public abstract void onFailure(HttpCall call, Throwable error);

    public abstract void onSuccess(HttpCall call, HttpResponse<T> response);

    @Override
    public void onFailure(Call call, IOException e) {
        handler.post(() -> onFailure(new HttpCall(call), e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        HttpResponse<T> res = new HttpResponse<>(response.code(), response.body().string());
        handler.post(() -> onSuccess(new HttpCall(call), res));
    }
}
