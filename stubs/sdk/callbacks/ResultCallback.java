// Stand-in for the news SDK's result callback (callbacks.ResultCallback).
package callbacks;

public interface ResultCallback<T> {
    void onResult(T result);

    void onError(Throwable error);
}
