// Stand-in for the news SDK's HTTP answer (net.HttpResponse): status and body text.
package net;

public final class HttpResponse<T> {
    public final int code;
    public final String body;

    HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
