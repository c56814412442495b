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
import android.view.View;
import android.view.WindowManager;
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
        WebView view = webView(web.getBinding().getRoot());
        assertEquals("https://docs.example/help.html", shadowOf(view).getLastLoadedUrl());
        View page = web.getWebFragment().requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_title).getVisibility());

        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "Help");
        assertEquals("Help", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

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
        assertTrue(next().isFinishing());
    }

    @Test
    public void downloadsGoToTheBrowserAndTheChromeClientPlaysVideoFullScreenGrantsLocationAndShowsAlerts() {
        AppRouter.instance.toWeb("https://docs.example/app.html");
        WebActivity web = (WebActivity) next();
        WebView view = webView(web.getBinding().getRoot());
        shadowOf(view).getDownloadListener().onDownloadStart("https://docs.example/app.apk", "ua", "", "application/octet-stream", 10);
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://docs.example/app.apk", browser.getDataString());

        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        View video = new View(web);
        chrome.onShowCustomView(video, null);
        assertEquals(View.GONE, view.getVisibility());
        assertTrue((web.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(0, web.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean[] located = new boolean[1];
        chrome.onGeolocationPermissionsShowPrompt("https://docs.example", (origin, allow, retain) -> located[0] = allow && retain);
        idle();
        assertTrue(located[0]);

        assertTrue(chrome.onJsAlert(view, "https://docs.example/app.html", "Saved", null));
        idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Saved", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void mallTabLoadsTheMallWithoutTitleGivesItTheTokenAndStepsBackInsideIt() {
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

        shadowOf(view).getWebViewClient().onPageFinished(view, "https://store.example");
        assertEquals("window.getToken(\"" + UserSession.instance.getToken() + "\")", shadowOf(view).getLastEvaluatedJavascript());

        shadowOf(view).setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(main.isFinishing());
    }
}
