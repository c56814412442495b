/*
 * Shows a signed H5 game page in a WebView this fragment builds itself, wrapped in a
 * pull-to-refresh layout with an error overlay. onCreateView replaces any earlier WebView, wires
 * the refresh, scroll and client callbacks, then adds the overlay; onResume calls loadGame(false).
 * After SessionManager init, loadGame either reloads the current URL or loads a new signed auth
 * URL for the account. lastUserId links these steps: onCreateView and a missing login clear it,
 * buildAuthUrl sets it, and an unchanged user skips loading on resume. The page callbacks switch
 * between page and overlay, send payment schemes to external apps and resend https loads with a
 * Referer header.
 */
package com.mob.gamesdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.duoyou.task.sdk.view.VerticalSwipeRefreshLayout;

import java.util.HashMap;

import settings.SettingsWebView;

import config.GameConfig;

import session.Account;
import session.SessionManager;

import util.AppUtils;
import util.SignUtils;
import util.StringDecoder;

public class H5GameFragment extends Fragment {

    /**
     * Made again in each onCreateView; the previous instance is destroyed there, and the current
     * one in onDestroy.
     */
    public WebView webView;
    public View errorView;
    public TextView errorText;
    /**
     * Its spinner is turned on by loadGame and turned off by page finish, a page error or a failed
     * init.
     */
    public VerticalSwipeRefreshLayout refreshLayout;

    /**
     * Account id the loaded URL was signed for; null lets the next loadGame, forced or not, past
     * the same-user check.
     */
    public String lastUserId;

    /**
     * Any Throwable from constructing the first WebView, errors included, falls back to a second one,
     * so a WebView is always returned.
     */
    public final WebView createWebView() {
        WebView view;
        try {
            view = new SettingsWebView(getActivity());
        } catch (Throwable t) {
            view = new SettingsWebView(getActivity());
        }
        return view;
    }

    public static H5GameFragment newInstance() {
        return new H5GameFragment();
    }

    public final void setupErrorView(ViewGroup root) {
        errorView = LayoutInflater.from(getActivity()).inflate(R.layout.by_view_error, root, false);
        errorText = errorView.findViewById(R.id.by_error_tip);
        errorView.setVisibility(View.GONE);
        root.addView(errorView);

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a failed navigation from a loaded page, a tap returns to the previous
                // history entry; only with no history is the game rebuilt by a forced load.
                if (canGoBack()) {
                    goBack();
                } else {
                    loadGame(true);
                }
            }
        });
    }

    public final void showError(String msg) {
        errorText.setText(msg);
        // INVISIBLE keeps the WebView's layout space; onPageStarted makes it visible again and
        // hides the overlay when the next page begins.
        webView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    public final void loadGame(boolean force) {
        Account account = SessionManager.getInstance().getAccount();
        if (TextUtils.isEmpty(account.getUserId())) {
            // The overlay now covers the page, so whoever logs in next, the same user too, loads it again.
            lastUserId = null;
            showError("未登录");
            return;
        }

        // Example: with 42 loaded, a resume as 42 returns here; pull-to-refresh and overlay taps
        // pass force true and go on to init.
        if (!force) {
            if (account.getUserId().equals(lastUserId)) {
                return;
            }
        }
        SessionManager.getInstance().init(getActivity(), new Runnable() {
            @Override
            public void run() {
                Account _acc = SessionManager.getInstance().getAccount();
                GameConfig userData = _acc.getGameConfig();
                if (TextUtils.isEmpty(userData.getChannel())) {
                    showError("未开通权限");
                    return;
                }
                // An existing URL is reloaded as is. buildAuthUrl runs only while nothing is
                // loaded yet or for another user, and it is the only place lastUserId is set.
                String url = webView.getUrl() == null || !_acc.getUserId().equals(lastUserId) ? buildAuthUrl() : webView.getUrl();
                // Example: a refresh as the same user reloads the current URL, while a switch from
                // user 42 to 43 loads a freshly signed one.
                webView.loadUrl(url);
                // The spinner is switched on by hand because this load comes from code, not from a
                // pull.
                refreshLayout.setRefreshing(true);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // No page load follows a failed init, so nothing else would stop the spinner.
                refreshLayout.setRefreshing(false);
                showError("初始化失败，请稍后重试");
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup viewRoot = (ViewGroup) inflater.inflate(R.layout.by_fragment_h5_game, container, false);
        // A view made again (e.g. back from the back stack) gets a new, empty WebView: the old one
        // is destroyed, and the next resume loads the page again.
        destroyWebView();
        lastUserId = null;
        webView = createWebView();

        refreshLayout = viewRoot.findViewById(R.id.by_swipe_refresh_layout);
        // The WebView fills the refresh layout, whose single content child it becomes.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.addView(webView, params);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGame(true);
            }
        });
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // The layout cannot see the WebView's internal scroll, so pull-to-refresh is
                // allowed only at the top: scrollY 0 starts a refresh, while 120 lets the swipe
                // scroll the page.
                return webView.getScrollY() > 0;
            }
        });

        // Runs after the WebView exists; the clients refer to errorView only when they fire, so
        // the overlay may be added afterwards.
        setupWebView();

        setupErrorView(viewRoot);
        return viewRoot;
    }

    public final void destroyWebView() {
        if (webView != null) {
            // The WebView is removed from its parent before destroy, since it must leave the view
            // tree first.
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }

            // Scripting is turned off and loading stopped before destroy, so the page does no more
            // work while it is torn down.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.stopLoading();
            webView.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    public final void setupWebView() {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public final void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Ends the spinner started by loadGame or by a pull.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // Every page start undoes showError, so a retry that begins loading clears the
                // overlay.
                H5GameFragment.this.webView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                refreshLayout.setRefreshing(false);
                // Only a failure of the main page shows the overlay; failed subresources just stop
                // the spinner. The request methods are guarded by API level, and the error
                // description is added from API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {
                    String errorMsg = StringDecoder.decode("\ub151\ub210~") + request.getUrl() + StringDecoder.decode("~\u8a1a\u814d\u6829\u9abe\u93c9\uadfe\u7121");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        errorMsg += (StringDecoder.decode("\u0192\ua9be\ub264\u0184") + error.getDescription());
                    }
                    showError(errorMsg);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment schemes are never loaded in the WebView: the method returns true whether
                // an app was opened or the toast was shown, including when starting the intent
                // throws.
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
                    try {
                        boolean isAppInstalled;
                        if (url.startsWith("weixin://wap/pay?")) {
                            isAppInstalled = AppUtils.isAppInstalled(getActivity(), "com.tencent.mm");
                        } else {
                            // The first scheme needs one package installed; for the second, either
                            // of two packages is enough.
                            isAppInstalled = AppUtils.isAppInstalled(getActivity(), "com.alipay.android.app")
                                    || AppUtils.isAppInstalled(getActivity(), "com.eg.android.AlipayGphone");
                        }
                        if (isAppInstalled) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "客官，请先安装支付App哦~", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "客官，请先安装支付App哦~", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else if (url.startsWith("https")) {
                    //为https链接添加Referer头信息
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://www.shandw.com");
                    // Returning true cancels the default request, so the page is loaded only
                    // through this call with the extra header; each later https navigation comes
                    // back here and gets the header again.
                    webView.loadUrl(url, extraHeaders);
                    return true;
                }
                // Other URLs follow the WebView's default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        webView.setWebViewClient(webViewClient);

        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Replaces the page's alert with a native dialog; the script stays blocked until
                // the button confirms or a cancel (back or outside tap) cancels the JsResult.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(message);
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.show();
                // Returning true tells the WebView that this method has handled the alert and that
                // the result will be completed from the dialog.
                return true;
            }
        };

        webView.setWebChromeClient(chromeClient);

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key release of Back with history available is used; every other event
                // returns false, so the host handles Back when there is no history.
                if (keyEvent.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK || !canGoBack()) {
                    return false;
                }
                goBack();
                return true;
            }
        });
    }

    public boolean canGoBack() {
        if (webView != null) {
            return webView.canGoBack();
        }
        return false;
    }

    /**
     * Also records the account id in lastUserId, which makes building the URL the act that marks a
     * user as loaded.
     */
    public final String buildAuthUrl() {
        //参数设置
        String authUrl = "https://www.shandw.com/auth/";
        // Seconds, not milliseconds: 12345678 ms gives time=12345.
        long ts = System.currentTimeMillis() / 1000;
        //生成签名
        Account account = SessionManager.getInstance().getAccount();
        GameConfig gameConfig = account.getGameConfig();

        lastUserId = account.getUserId();
        // The signed string lists the same fields in the same order as the query, with openid and
        // nick both the user id, but it carries the avatar address raw while the query carries it
        // percent-encoded.
        String sign = SignUtils.sign("channel=" + gameConfig.getChannel() + "&openid=" + lastUserId + "&time=" + ts + "&nick=" + lastUserId + "&avatar=https://assets.example/images/game/avatar.png" + "&sex=0&phone=" + gameConfig.getPhone());
        // getExtraParams is appended after a final ampersand, so an empty value leaves the URL
        // ending in that ampersand.
        return authUrl + "?channel=" + gameConfig.getChannel() + "&openid=" + lastUserId + "&time=" + ts + "&nick=" + lastUserId + "&avatar=https%3a%2f%2fassets.example%2fimages%2fgame%2favatar.png" + "&sex=0&phone=" + gameConfig.getPhone() + "&sign=" + sign + "&" + gameConfig.getExtraParams();
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; after onCreateView cleared lastUserId, this first resume always
        // loads.
        loadGame(false);
    }
}
