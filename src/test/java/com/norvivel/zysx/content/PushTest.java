package com.norvivel.zysx.content;

import static com.norvivel.zysx.AppTestSupport.app;
import static com.norvivel.zysx.content.ContentSteps.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.sdk.push.JPushReceiver;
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
        Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "Wallet")
                .putExtra("cn.jpush.android.ALERT", "You received 10 GS");
        AppTestSupport.settle();
        new JPushReceiver().onReceive(app(), received);
        assertEquals("You received 10 GS", AppTestSupport.toast());

        new JPushReceiver().onReceive(app(), new Intent(received).setAction("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        assertEquals(SystemNoticeActivity.class, next().getClass());
    }
}
