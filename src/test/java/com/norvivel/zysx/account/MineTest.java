/*
 * With Alice logged in, checks that the mine tab shows her and that her account on the backend
 * holds the app's push id. It then changes her nickname on the server and checks that a pull to
 * refresh shows the new name. The After method puts the nickname back so other tests find the
 * account as it was seeded.
 */
package com.norvivel.zysx.account;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.AppTestSupport.logIn;
import static com.norvivel.zysx.AppTestSupport.mineTab;
import static com.norvivel.zysx.account.AccountSteps.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.mine.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import push.PushManager;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
        UserSession.instance.clearSession();
    }

    @After
    public void restoreNickname() {
        // Store reads and writes are made while holding the store's monitor, as everywhere in
        // these tests, because the backend also uses the store while serving requests.
        synchronized (backend().store()) {
            backend().store().account("13800000001").nickname = "Alice";
        }
    }

    @Test
    public void mineShowsTheUserReloadsOnPullAndBindsThePushId() {
        logIn("13800000001", "password1");
        MineFragment mine = mineTab(startMain().get());
        assertEquals(View.VISIBLE, mine.getBinding().layoutUserInfo.getVisibility());
        assertEquals("Alice", mine.getBinding().tvNickname.getText().toString());
        synchronized (backend().store()) {
            // Logging in and starting the main screen must have sent the push id to the server for
            // this account.
            assertEquals(PushManager.getPushId(), backend().store().account("13800000001").push_id);
            backend().store().account("13800000001").nickname = "Alice B";
        }

        // Starts the refresh as if pulled. The main looper's clock is then moved on three seconds
        // so delayed refresh work runs, and idle runs whatever that work posted.
        mine.getBinding().layoutRefresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idle();
        assertEquals("Alice B", mine.getBinding().tvNickname.getText().toString());
    }
}
