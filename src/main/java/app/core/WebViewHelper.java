/*
 * Static WebView helpers. destroyWebView detaches and tears down a view. initDataDirectorySuffix
 * gives every process other than the main one its own WebView data directory on Android 9 and
 * later. WebView requires that suffix to be set before any WebView is used in the process.
 */
package app.core;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.norvivel.zysx.App;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewHelper {
    public static final Utils utils = new Utils(null);

    public static final class Utils {
        public Utils() {
        }

        public Utils(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void destroyWebView(WebView webView) {
            Intrinsics.checkNotNullParameter(webView, "webView");
            // The view is removed from its parent before it is destroyed. The cast assumes that
            // parent is a ViewGroup.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            // JavaScript is disabled and loading stopped before destroy.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.stopLoading();
            webView.destroy();
        }

        public final void initDataDirectorySuffix() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = AppInfo.INSTANCE.getProcessName();
                // The main process, whose name equals the package name, keeps the default
                // directory.
                if (Intrinsics.areEqual(App.Companion.getInstance().getPackageName(), processName)) {
                    return;
                }
                // For example, "pkg:remote" gives the suffix "remote", and a name with no colon is
                // used whole.
                int index = processName.indexOf(":");
                if (index != -1) {
                    processName = processName.substring(index + 1);
                    Intrinsics.checkNotNullExpressionValue(processName, "this as java.lang.String).substring(startIndex)");
                }
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
