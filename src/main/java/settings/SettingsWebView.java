package settings;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's WebView with the settings its pages need: JavaScript (the mall page takes the token through
 * window.getToken) and DOM storage.
 */
public class SettingsWebView extends WebView {
    public SettingsWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
