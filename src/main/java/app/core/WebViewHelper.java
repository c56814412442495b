package app.core;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.norvivel.zysx.App;

import i8.l_2;

public final class WebViewHelper {
    public static final Utils utils = new Utils(null);

    public static final class Utils {
        public Utils() {
        }

        public Utils(i8.g_2 marker) {
            this();
        }

        /**
         * Detaches the view from its parent first, then disables JavaScript, stops loading and
         * destroys it. The view must not be used afterwards.
         */
        public final void destroyWebView(WebView webView) {
            l_2.e(webView, "webView");
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.getSettings().setJavaScriptEnabled(false);
            webView.stopLoading();
            webView.destroy();
        }

        /**
         * From API 28 each process other than the main one gets its own WebView data directory,
         * because processes may not share one.
         */
        public final void initDataDirectorySuffix() {
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = AppUtils.Companion.getProcessName();
                // The main process keeps the default directory.
                if (l_2.a(App.Companion.getInstance().getPackageName(), processName)) {
                    return;
                }
                // When the name contains ':', only the part after it is used, e.g. "pkg:remote"
                // gives "remote".
                int index = q8.u_2.Y(processName, ":", 0, false, 6, null);
                if (index != -1) {
                    processName = processName.substring(index + 1);
                    l_2.d(processName, "this as java.lang.String).substring(startIndex)");
                }
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
