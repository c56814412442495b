/*
 * Tests the in-app web page both as its own screen opened by the router and as the mall tab of the
 * main screen. The WebView is driven through Robolectric's shadow, covering title updates, back
 * navigation, downloads, full-screen video, location prompts, JavaScript dialogs and token
 * passing. The chrome and web-view clients are taken from the shadow and called directly, as the
 * page engine would call them.
 */
package com.norvivel.zysx.content;

import static com.norvivel.zysx.AppTestSupport.app;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.content.ContentSteps.next;
import static com.norvivel.zysx.content.ContentSteps.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import androidx.fragment.app.Fragment;

import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.novel.MallFragment;
import com.norvivel.zysx.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.router.AppRouter;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    @Test
    public void webPageShowsItsTitleAndBackWalksTheHistoryThenCloses() {
        AppRouter.instance.toWeb("https://docs.example/help.html");
        WebActivity web = (WebActivity) next();
        // The shadow of this WebView records the last loaded URL, goBack calls and evaluated
        // scripts, which the assertions below read.
        WebView view = webView(web.getBinding().getRoot());
        assertEquals("https://docs.example/help.html", shadowOf(view).getLastLoadedUrl());
        View page = web.getWebFragment().requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_title).getVisibility());

        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "Help");
        assertEquals("Help", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // Back steps through the page history while the WebView reports it can go back, and closes
        // the screen only when it can't. So the first click makes one goBack call and stays open,
        // and the second finishes.
        shadowOf(view).setCanGoBack(true);
        page.findViewById(R.id.iv_back).performClick();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(view).setCanGoBack(false);
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void anEmptyUrlClosesAtOnce() {
        AppRouter.instance.toWeb("");
        // An empty URL gives the screen nothing to load, so it finishes at once.
        assertTrue(next().isFinishing());
    }

    @Test
    public void downloadsGoToTheBrowserAndTheChromeClientPlaysVideoFullScreenAnswersLocationAsksAndDialogs() {
        AppRouter.instance.toWeb("https://docs.example/app.html");
        WebActivity web = (WebActivity) next();
        WebView view = webView(web.getBinding().getRoot());
        // The page does not handle downloads itself; the URL is handed to an ACTION_VIEW intent
        // for another app.
        shadowOf(view).getDownloadListener().onDownloadStart("https://docs.example/app.apk", "ua", "", "application/octet-stream", 10);
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://docs.example/app.apk", browser.getDataString());

        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        View video = new View(web);
        // Showing a custom view, such as full-screen video, hides the WebView and sets
        // FLAG_FULLSCREEN on the window. Hiding it must undo both.
        chrome.onShowCustomView(video, null);
        assertEquals(View.GONE, view.getVisibility());
        assertTrue((web.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(0, web.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The one-slot array lets the lambda record the answer. It stays null until the page is
        // answered, so FALSE can be told apart from no answer at all.
        Boolean[] located = new Boolean[1];
        // The page counts as located only if permission is both allowed and retained.
        GeolocationPermissions.Callback answer = (origin, allow, retain) -> located[0] = allow && retain;
        chrome.onGeolocationPermissionsShowPrompt("https://docs.example", answer);
        idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(web).getLastRequestedPermission();
        // The denial results are passed back for the recorded request. With both denied, the
        // callback must answer false.
        web.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(Boolean.FALSE, located[0]);
        // With both location permissions already granted, a new prompt is answered true.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        chrome.onGeolocationPermissionsShowPrompt("https://docs.example", answer);
        idle();
        assertEquals(Boolean.TRUE, located[0]);

        // Dialogs dismissed with the back button still answer the page.
        JsResult alerted = new JsResult(result -> { }), confirmed = new JsResult(result -> { });
        // Returning true means the app shows its own dialog instead of the WebView's default.
        assertTrue(chrome.onJsAlert(view, "https://docs.example/app.html", "Saved", alerted));
        idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Saved", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.onBackPressed();
        assertTrue(chrome.onJsConfirm(view, "https://docs.example/app.html", "Leave?", confirmed));
        idle();
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        assertTrue(shadowOf(alerted).wasCancelled());
        assertTrue(shadowOf(confirmed).wasCancelled());
    }

    @Test
    public void mallTabLoadsTheMallWithoutTitleGivesItTheTokenAndStepsBackInsideIt() {
        // The mall tab is opened with a logged-in session, since the page is later given the
        // session's token.
        ContentSteps.logIn();
        MainActivity main = ContentSteps.startMain();
        main.getBinding().tabLayout.getTabAt(1).select();
        idle();
        View mall = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MallFragment) mall = f.requireView();
        }
        WebView view = webView(mall);
        assertEquals("https://store.example", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.GONE, mall.findViewById(R.id.layout_title).getVisibility());

        // When the page finishes loading, the token is passed to it by calling window.getToken
        // with the token quoted as a string.
        shadowOf(view).getWebViewClient().onPageFinished(view, "https://store.example");
        assertEquals("window.getToken(\"" + UserSession.instance.getToken() + "\")", shadowOf(view).getLastEvaluatedJavascript());

        shadowOf(view).setCanGoBack(true);
        // Back on the main screen goes to the mall's WebView first. With history it goes back once
        // and the main screen stays open.
        main.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(main.isFinishing());
    }
}
