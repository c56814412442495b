/*
 * Robolectric test of the task record screen. It registers a user with no GM, logs in through the
 * real login screen, posts a 30-second ad-video record to the backend, and opens the record list
 * through the router. It then checks that the first row offers a reward to receive, that tapping
 * the row's button claims the reward, and that the backend store then reports 0.1 for that phone.
 */
package com.norvivel.zysx.tasks;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.AppTestSupport.PASSWORD;
import static com.norvivel.zysx.tasks.TaskSteps.logIn;
import static com.norvivel.zysx.tasks.TaskSteps.newUser;
import static com.norvivel.zysx.tasks.TaskSteps.next;
import static com.norvivel.zysx.AppTestSupport.post;
import static com.norvivel.zysx.tasks.TaskSteps.row;
import static com.norvivel.zysx.tasks.TaskSteps.rowText;
import static com.norvivel.zysx.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.point.record.TaskRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.Md5Signer;
import app.router.AppRouter;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class TaskRecordTest {
    @Before
    public void setUp() {
        // Each test starts with the backend running and the router reset, before any screen opens.
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    @Test
    public void aRecordWaitingForItsRewardIsClaimedFromTheList() {
        String phone = newUser(0);
        logIn(phone, PASSWORD);
        // Timestamps are in seconds, so the record spans the 30 seconds ending now, for example
        // start = end - 30.
        long end = System.currentTimeMillis() / 1000, start = end - 30;
        // The token signs the span end - start, which is always 30 here, and the request carries
        // the logged-in session's token.
        post("api/tasks/ad-video-records", "{\"start\":" + start + ",\"end\":" + end + ",\"token\":\""
                + Md5Signer.instance.signTimestamp(end - start) + "\"}", UserSession.instance.getToken());

        // next() waits for the routing to finish before it returns the opened activity, so the
        // list can be read at once.
        AppRouter.instance.toTaskRecord("1");
        TaskRecordActivity records = next();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertEquals(text(R.string.ad_browse_reward), rowText(list, 0, R.id.tv_title));
        assertEquals(text(R.string.to_receive), rowText(list, 0, R.id.btn_get));

        // Tapping the button claims the reward, and idle() lets the posted work run before the row
        // is read again.
        row(list, 0).findViewById(R.id.btn_get).performClick();
        idle();
        assertEquals(text(R.string.received), rowText(list, 0, R.id.btn_get));
        // After the claim, the button stays disabled as well as relabelled.
        assertFalse(row(list, 0).findViewById(R.id.btn_get).isEnabled());
        // The balance is a double, so it is compared with a tolerance of 1e-9.
        assertEquals(0.1, backend().store().balance(phone, 5), 1e-9);
    }
}
