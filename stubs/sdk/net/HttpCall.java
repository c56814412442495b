// Stand-in for the news SDK's HTTP call handle (net.HttpCall).
package net;

import okhttp3.Call;

public final class HttpCall {
    private final Call call;

    HttpCall(Call call) {
        this.call = call;
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }
}
