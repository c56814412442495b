package webclient;

import android.webkit.WebViewClient;

/**
 * The app's WebViewClient: pages load inside the WebView; callers override the page events they need.
 */
public class CustomWebViewClient extends WebViewClient {
}
