/*
 * Tests the point board and video tabs of MainActivity under Robolectric. Tabs are picked by index
 * on the tab layout, and time passes by advancing the main looper. Ad failures are forced through
 * the zysx.ad.error system property. One test posts ad-video records straight to the backend with
 * a signed token to bring the ad row to its last state.
 */
package com.norvivel.zysx.tasks;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.AppTestSupport.PASSWORD;
import static com.norvivel.zysx.tasks.TaskSteps.logIn;
import static com.norvivel.zysx.tasks.TaskSteps.newUser;
import static com.norvivel.zysx.tasks.TaskSteps.next;
import static com.norvivel.zysx.AppTestSupport.text;
import static com.norvivel.zysx.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.point.PointFragment;
import com.norvivel.zysx.ui.point.record.TaskRecordActivity;
import com.norvivel.zysx.ui.video.VideoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.core.Md5Signer;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class RewardTabsTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    @After
    public void tearDown() {
        // The system property is process-wide, so it is cleared to keep a forced ad error out of
        // later tests.
        System.clearProperty("zysx.ad.error");
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(MainActivity main, int index, Class<T> type) {
        main.getBinding().tabLayout.getTabAt(index).select();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void advance(int seconds) {
        // Moves the main looper's clock forward one second per step, once for each second asked,
        // then runs whatever is still pending.
        for (int i = 0; i < seconds; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }

    @Test
    public void thePointBoardPlaysARewardVideoRecordsItAndRefreshes() {
        logIn(newUser(0), PASSWORD);
        MainActivity main = main();
        PointFragment point = tab(main, 3, PointFragment.class);
        // At the start 0 of 10 ads have been watched and the step row is not open yet.
        assertEquals(text(R.string.ad_browse_stub, 0, 10), point.binding.layoutAd.getTvTitle().getText().toString());
        assertEquals(text(R.string.start_browser), point.binding.layoutAd.getBtn().getText().toString());
        assertEquals(text(R.string.not_yet_open), point.binding.layoutStep.getBtn().getText().toString());

        // One ad run raises the count to 1 of 10 and locks the button on a 3 second count.
        point.binding.layoutAd.getBtn().performClick();
        idle();
        assertEquals(text(R.string.ad_browse_stub, 1, 10), point.binding.layoutAd.getTvTitle().getText().toString());
        assertEquals(text(R.string.second_stub, 3), point.binding.layoutAd.getBtn().getText().toString());

        // The video row's button switches the main pager to page 2, the video tab.
        point.binding.layoutVideo.getBtn().performClick();
        idle();
        assertEquals(2, main.getBinding().viewPager2.getCurrentItem());
    }

    @Test
    public void anAdErrorToastsAndLocksAndARowWithNothingLeftOpensItsRecords() {
        logIn(newUser(0), PASSWORD);
        PointFragment point = tab(main(), 3, PointFragment.class);
        // The property is set after the tab is built, so the click's ad request fails with code
        // 500. The toast shows that code and the button still locks for 3 s.
        System.setProperty("zysx.ad.error", "500");
        point.binding.layoutAd.getBtn().performClick();
        idle();
        assertEquals("No ad to show【500】", toast());
        assertEquals(text(R.string.second_stub, 3), point.binding.layoutAd.getBtn().getText().toString());

        // Posts ten records, each spanning 30 seconds and ending now. The token signs the length
        // end - start = 30, and ten records fill the 10 of 10.
        long end = System.currentTimeMillis() / 1000, start = end - 30;
        for (int i = 0; i < 10; i++) {
            AppTestSupport.post("api/tasks/ad-video-records", "{\"start\":" + start + ",\"end\":" + end + ",\"token\":\""
                    + Md5Signer.instance.signTimestamp(end - start) + "\"}", UserSession.instance.getToken());
        }
        // Four seconds let the 3 s lock run out, and the refresh then reloads the board.
        advance(4);
        point.binding.layoutRefresh.autoRefresh();
        advance(2);
        // With all ten done the button shows the get-reward text, and a tap opens the ad task
        // records instead of another ad.
        assertEquals(text(R.string.get_reward), point.binding.layoutAd.getBtn().getText().toString());
        point.binding.layoutAd.getBtn().performClick();
        TaskRecordActivity records = next();
        assertEquals(text(R.string.ad_browse), ((android.widget.TextView) records.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theVideoRingFillsOverThreeVideosAndIsClaimedByATap() {
        String phone = newUser(0);
        logIn(phone, PASSWORD);
        // Tab 2 is the video tab, and its countdown ring shows for a logged-in user.
        VideoFragment video = tab(main(), 2, VideoFragment.class);
        assertEquals(View.VISIBLE, video.binding.countdown.getVisibility());
        advance(70);
        assertEquals(VideoFragment.STATE_TO_REWARD, video.getVideoRewardState());

        // Tapping the ready ring claims it and puts the state back to its start. The claim adds
        // 0.05 to the user's balance under key 5.
        video.binding.countdown.performClick();
        advance(2);
        assertEquals(VideoFragment.STATE_INIT, video.getVideoRewardState());
        assertEquals(0.05, backend().store().balance(phone, 5), 1e-9);
    }
}
