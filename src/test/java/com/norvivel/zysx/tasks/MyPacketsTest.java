/*
 * Follows the chain from my packets to a packet's orders to its daily task grid. A user made with
 * newUser(300) buys two packets through ownPacket(2), and the list is opened through the router.
 * Each later screen is reached by clicking a row and taking the activity that click starts.
 */
package com.norvivel.zysx.tasks;

import static com.norvivel.zysx.AppTestSupport.PASSWORD;
import static com.norvivel.zysx.tasks.TaskSteps.logIn;
import static com.norvivel.zysx.tasks.TaskSteps.newUser;
import static com.norvivel.zysx.tasks.TaskSteps.next;
import static com.norvivel.zysx.tasks.TaskSteps.ownPacket;
import static com.norvivel.zysx.tasks.TaskSteps.row;
import static com.norvivel.zysx.tasks.TaskSteps.rowText;
import static com.norvivel.zysx.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.packet.my.MyDataPacketActivity;
import com.norvivel.zysx.ui.packet.record.DataPacketRecordActivity;
import com.norvivel.zysx.ui.packet.task.TaskListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import app.router.AppRouter;

@RunWith(RobolectricTestRunner.class)
public class MyPacketsTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    /**
     * Counts the adapter's data items rather than the recycler's item count, which can include
     * rows that are not data.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void myPacketsCountTodaysPacketsAndOpenTheirOrdersAndDailyTasks() {
        logIn(newUser(300), PASSWORD);
        // Both calls pass the same argument on the same day, so list row 1 counts 2 for today and
        // row 2 counts 0.
        ownPacket(2);
        ownPacket(2);
        // Bought on the server directly, not on the exchange screen that refreshes the shared today-task data.
        common.TaskUpdates.INSTANCE.getTodayTaskLiveData().setValue(null);
        AppRouter.instance.toMyDataPacket();
        MyDataPacketActivity mine = next();
        RecyclerView packets = mine.findViewById(R.id.recycler_view);
        assertEquals(8, rows(packets));
        assertEquals(text(R.string.today_task_num_stub, 2), rowText(packets, 1, R.id.tv_task_number));
        assertEquals(text(R.string.today_task_num_stub, 0), rowText(packets, 2, R.id.tv_task_number));

        // Row 1 opens the records of its two purchases, one order row each.
        row(packets, 1).performClick();
        DataPacketRecordActivity records = next();
        RecyclerView orders = records.findViewById(R.id.recycler_view);
        assertEquals(2, rows(orders));
        // The order id is shown masked with ****.
        assertTrue(rowText(orders, 0, R.id.tv_order_id).contains("****"));
        assertEquals(text(R.string.task_cycle_stub, "30"), rowText(orders, 0, R.id.tv_days));

        row(orders, 0).performClick();
        TaskListActivity tasks = next();
        RecyclerView grid = tasks.findViewById(R.id.recycler_view);
        assertEquals(30, rows(grid));
        // The first cell is dated today. substring(5) drops the year and its dash from the ISO
        // yyyy-MM-dd form, which leaves MM-dd.
        assertEquals(LocalDate.now().toString().substring(5), rowText(grid, 0, R.id.tv_date));
        // A rotation keeps the one grid.
        assertEquals(1, ((ViewGroup) AppTestSupport.rotate(tasks).findViewById(R.id.container)).getChildCount());
    }
}
