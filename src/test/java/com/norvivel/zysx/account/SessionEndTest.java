/*
 * Covers two ways a session ends. In the first, logging out in settings finishes the settings
 * screen, and after a pause and resume the main screen shows the logged-out mine tab. In that
 * state, tab 3 still takes a touch and the router opens no settings screen. In the second, a token
 * the backend refuses ends the session when the main screen starts, and the router's isAccept is
 * false until the login screen is opened.
 */
package com.norvivel.zysx.account;

import static com.norvivel.zysx.AppTestSupport.next;
import static com.norvivel.zysx.AppTestSupport.logIn;
import static com.norvivel.zysx.AppTestSupport.mineTab;
import static com.norvivel.zysx.account.AccountSteps.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.mine.MineFragment;
import com.norvivel.zysx.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.router.AppRouter;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
        UserSession.instance.clearSession();
    }

    @Test
    public void logoutInSettingsReturnsTheAppToLoggedOut() {
        logIn("13800000002", "password2");
        ActivityController<MainActivity> main = startMain();
        MineFragment mine = mineTab(main.get());
        mine.getBinding().ivSetting.performClick();
        SettingActivity setting = (SettingActivity) next();
        setting.getBinding().tvLogout.performClick();
        assertTrue(setting.isFinishing());
        // The pause and resume make the main screen and its tab run their resume work, which
        // brings the logged-out state onto the screen.
        main.pause().resume();

        assertFalse(UserSession.instance.isLoggedIn());
        assertEquals(View.VISIBLE, mine.getBinding().layoutLogin.getVisibility());
        // The custom view of tab 3 must still take a touch down, returning true, while logged out.
        View pointTab = main.get().getBinding().tabLayout.getTabAt(3).getCustomView();
        long now = SystemClock.uptimeMillis();
        assertTrue(pointTab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // Asking for settings while logged out opens no screen, so next returns null.
        AppRouter.instance.toSetting();
        assertNull(next());
    }

    @Test
    public void aRefusedTokenEndsTheSessionOnceUntilTheLoginScreenOpens() {
        // Saves a token the backend does not recognise, so the first request made with it is
        // refused.
        UserSession.instance.saveToken("no-such-token");
        mineTab(startMain().get());
        assertFalse(UserSession.instance.isLoggedIn());
        // Once the refused token has ended the session, the router reports isAccept false.
        assertFalse(AppRouter.instance.isAccept());

        AppRouter.instance.toLogin();
        next();
        // Opening the login screen turns isAccept back to true.
        assertTrue(AppRouter.instance.isAccept());
    }
}
