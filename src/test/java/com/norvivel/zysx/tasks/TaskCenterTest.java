/*
 * Tests the task center screen. Most tests log in a new user, buy one Bronze packet with
 * ownPacket(2) and open the center through the router. Each do-task tap is followed by a 3 s lock,
 * which the helpers wait out by advancing the main looper 4 s. Ad failures are forced through the
 * zysx.ad.error property and the server clock is shifted through the store's timeShift, and both
 * are reset in tearDown. The inner lists are reached through the TaskChannelsFragment in
 * R.id.container and its child fragments.
 */
package com.norvivel.zysx.tasks;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.AppTestSupport.PASSWORD;
import static com.norvivel.zysx.tasks.TaskSteps.confirm;
import static com.norvivel.zysx.tasks.TaskSteps.logIn;
import static com.norvivel.zysx.tasks.TaskSteps.newUser;
import static com.norvivel.zysx.tasks.TaskSteps.next;
import static com.norvivel.zysx.tasks.TaskSteps.ownPacket;
import static com.norvivel.zysx.tasks.TaskSteps.row;
import static com.norvivel.zysx.tasks.TaskSteps.rowText;
import static com.norvivel.zysx.AppTestSupport.text;
import static com.norvivel.zysx.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.packet.category.DataPacketCategoryActivity;
import com.norvivel.zysx.ui.packet.exchange.DataPacketExchangeActivity;
import com.norvivel.zysx.ui.task.LocalRewardVideoActivity;
import com.norvivel.zysx.ui.task.TaskCenterActivity;
import com.norvivel.zysx.ui.task.TaskChannelsFragment;
import com.norvivel.zysx.ui.task.record.TaskReceiveFragment;
import com.norvivel.zysx.ui.task.today.TodayTaskFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.router.AppRouter;

@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    @After
    public void tearDown() {
        System.clearProperty("zysx.ad.error");
        backend().store().timeShift = Duration.ZERO;
    }

    /** A new user owning a Bronze packet, on the task center. */
    private static TaskCenterActivity taskCenter() {
        logIn(newUser(100), PASSWORD);
        ownPacket(2);
        AppRouter.instance.toTaskCenter();
        return next();
    }

    private static String shown(android.widget.TextView view) {
        return view.getText().toString();
    }

    /** Lets the 3 s lock after an ad run out. */
    private static void wait4s() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        idle();
    }

    private static void doTask(TaskCenterActivity center) {
        // Taps once, then runs pending main-thread work so the result is already shown when this
        // returns.
        center.getBinding().btnDoTask.performClick();
        idle();
    }

    /** Does the day's three tasks. */
    private static void finishDay(TaskCenterActivity center) {
        // Runs three rounds of a tap and a 4 s wait, since the button stays locked 3 s after each
        // task. The last wait leaves the button free again.
        for (int i = 0; i < 3; i++) {
            doTask(center);
            wait4s();
        }
    }

    @Test
    public void theDaysTasksAreDoneByWatchingRewardVideos() {
        TaskCenterActivity center = taskCenter();
        // A fresh Bronze packet starts at 0 of 3 tasks, not finished.
        assertEquals(text(R.string.status_unfinish), shown(center.getBinding().tvTaskState));
        assertEquals(text(R.string.slash, 0, 3), shown(center.getBinding().tvTaskProgress));

        doTask(center);
        assertEquals(text(R.string.slash, 1, 3), shown(center.getBinding().tvTaskProgress));
        // Right after a task the button is disabled and counts down from 3 s. After 4 s it offers
        // the next task.
        assertFalse(center.getBinding().btnDoTask.isEnabled());
        assertEquals(text(R.string.second_stub, 3), shown(center.getBinding().btnDoTask));
        wait4s();
        assertEquals(text(R.string.to_finish), shown(center.getBinding().btnDoTask));
        doTask(center);
        wait4s();
        doTask(center);
        assertEquals(text(R.string.today_task_finish), toast());
        assertEquals(text(R.string.slash, 3, 3), shown(center.getBinding().tvTaskProgress));
        wait4s();

        // The day is finished: a further tap is refused by the server.
        doTask(center);
        assertEquals("Today's tasks are finished", toast());
    }

    @Test
    public void aPacketBoughtFromInsideTheTaskCenterMakesTheTaskDoable() {
        logIn(newUser(150), PASSWORD);
        AppRouter.instance.toTaskCenter();
        TaskCenterActivity center = next();
        // With no packet owned, the button shows the has_done text.
        assertEquals(text(R.string.has_done), shown(center.getBinding().btnDoTask));

        // The today list's first row links to the categories. Buying row 1 there with GM brings
        // the center, still open beneath, back to to_finish without a manual refresh.
        row(todayList(center), 0).findViewById(R.id.tv_exchange).performClick();
        DataPacketCategoryActivity categories = next();
        row(categories.findViewById(R.id.recycler_view), 1).findViewById(R.id.btn_exchange).performClick();
        DataPacketExchangeActivity exchange = next();
        exchange.getBinding().btnExchangeByGm.performClick();
        confirm();
        assertEquals(text(R.string.to_finish), shown(center.getBinding().btnDoTask));

        doTask(center);
        assertEquals(text(R.string.slash, 1, 3), shown(center.getBinding().tvTaskProgress));
    }

    private static RecyclerView todayList(TaskCenterActivity center) {
        // Takes the first TodayTaskFragment among the channels fragment's children and returns its
        // recycler. findFirst().get() throws if that page was never created.
        TaskChannelsFragment channels = (TaskChannelsFragment) center.getSupportFragmentManager().findFragmentById(R.id.container);
        return channels.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TodayTaskFragment).findFirst().get().getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void theTabsShowTodaysPacketsAndTheReceivedRecords() {
        TaskCenterActivity center = taskCenter();
        finishDay(center);
        RecyclerView today = todayList(center);
        TaskChannelsFragment channels = (TaskChannelsFragment) center.getSupportFragmentManager().findFragmentById(R.id.container);
        // Header first, then the eight packet types: the Bronze packet counts one today.
        assertEquals("1", rowText(today, 2, R.id.badge_view));
        // Row 3, the packet type after Bronze, counts 0.
        assertEquals("0", rowText(today, 3, R.id.badge_view));

        // Page 1 of the channels pager holds the received records. It is set without smooth
        // scrolling, then idled so that page's fragment is created.
        channels.viewPager2.setCurrentItem(1, false);
        idle();
        Fragment received = channels.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskReceiveFragment).findFirst().get();
        RecyclerView list = received.getView().findViewById(R.id.recycler_view);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // The single record sits at position 1, after a row at 0 that is not data. It shows an
        // amount of 4 and a count of 1.
        assertEquals("4", rowText(list, 1, R.id.tv_amount));
        assertEquals("1", rowText(list, 1, R.id.tv_count_2));
    }

    @Test
    public void withoutRunningPacketsTheButtonOpensTheCategories() {
        TaskCenterActivity center = taskCenter();
        finishDay(center);
        // The store's clock moves 31 days ahead, past the packet's 30-day task cycle, so after the
        // refresh no packet is running.
        backend().store().timeShift = Duration.ofDays(31);
        center.getBinding().refreshLayout.autoRefresh();
        idle();
        assertEquals(text(R.string.no_tasks), shown(center.getBinding().tvTaskState));
        assertEquals(text(R.string.slash, 0, 0), shown(center.getBinding().tvTaskProgress));
        assertEquals(0f, center.getBinding().donutProgress.getProgress(), 0f);
        doTask(center);
        assertTrue(next() instanceof DataPacketCategoryActivity);
    }

    @Test
    public void anAdErrorFallsBackToTheLocalVideoOrToastsAndLocks() {
        TaskCenterActivity center = taskCenter();
        // Every media source reports a length of 1000 ms with no preparation delay, so the local
        // video ends within the 2 s advanced below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // With error -10013 the center falls back to its local reward video, and once that video
        // ends the task counts.
        System.setProperty("zysx.ad.error", "-10013");
        doTask(center);
        LocalRewardVideoActivity video = next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        assertTrue(video.isFinishing());
        assertEquals(text(R.string.slash, 1, 3), shown(center.getBinding().tvTaskProgress));

        // The 4 s wait clears the lock from the first task. With error 500 there is no fallback:
        // the code is toasted and the button locks for 3 s.
        System.setProperty("zysx.ad.error", "500");
        wait4s();
        doTask(center);
        assertEquals("No ad to show【500】", toast());
        assertEquals(text(R.string.second_stub, 3), shown(center.getBinding().btnDoTask));
    }

    private static int scrollListeners(ViewTreeObserver observer) {
        // Reads ViewTreeObserver's private mOnScrollChangedListeners field by reflection and calls
        // size() on it. A null field counts as 0.
        Object listeners = ReflectionHelpers.getField(observer, "mOnScrollChangedListeners");
        return listeners == null ? 0 : (int) ReflectionHelpers.callInstanceMethod(listeners, "size");
    }

    @Test
    public void tabsBuiltAgainInTheSameWindowLeaveNoListenerOnTheOldOnes() {
        TaskCenterActivity center = taskCenter();
        ViewTreeObserver window = center.getWindow().getDecorView().getViewTreeObserver();
        int listeners = scrollListeners(window);
        // Replacing the channels fragment in the same window must leave the scroll-listener count
        // unchanged. That shows the old tabs removed the listeners they had added.
        center.getSupportFragmentManager().beginTransaction().replace(R.id.container, new TaskChannelsFragment()).commitNow();
        idle();
        assertEquals(listeners, scrollListeners(window));
    }
}
