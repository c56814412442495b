// Stand-in for the news SDK's ad-server callback (net.ApiCallback): told when a request fails.
package net;

public interface ApiCallback {
    void onFailure(Throwable e);
}
