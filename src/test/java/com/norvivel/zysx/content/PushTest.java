/*
 * Simulates the two push SDK broadcasts the app listens for. A received notification must show its
 * alert text as a toast. An opened notification must open the system-notice list.
 */
package com.norvivel.zysx.content;

import static com.norvivel.zysx.AppTestSupport.app;
import static com.norvivel.zysx.content.ContentSteps.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.notice.SystemNoticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    @Test
    public void aReceivedNotificationIsShownAndAnOpenedOneOpensTheNotices() {
        // Sent as the push SDK sends them: by action, to the app's package, with the package as category.
        Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .addCategory(app().getPackageName()).setPackage(app().getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "Wallet")
                .putExtra("cn.jpush.android.ALERT", "You received 10 GS");
        AppTestSupport.settle();
        app().sendBroadcast(received);
        AppTestSupport.idle();
        // The toast equals the alert text alone; the title is not part of it.
        assertEquals("You received 10 GS", AppTestSupport.toast());

        // new Intent(received) copies the package, category and extras, so only the action differs
        // between the two broadcasts.
        app().sendBroadcast(new Intent(received).setAction("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        assertEquals(SystemNoticeActivity.class, next().getClass());
    }
}
