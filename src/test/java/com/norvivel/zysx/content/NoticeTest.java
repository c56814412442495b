/*
 * Drives the system-notice screens against the test backend under Robolectric. Each test enters
 * the notice list through the fifth entry of the Mine tab's service grid, via openNoticesFromMine.
 * It then checks what the list shows, what a row opens, and how paging and the footer behave. One
 * test rewrites the server's announcement list in place and restores the saved copy in a finally
 * block, so later tests still see the seeded notices.
 */
package com.norvivel.zysx.content;

import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.AppTestSupport.shownTexts;
import static com.norvivel.zysx.content.ContentSteps.next;
import static com.norvivel.zysx.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.mine.MineFragment;
import com.norvivel.zysx.ui.notice.SystemNoticeActivity;
import com.norvivel.zysx.ui.notice.SystemNoticeFragment;
import com.norvivel.zysx.ui.notice.detail.SystemNoticeDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    /**
     * Chains the main screen, its Mine fragment and the started-activity queue. Position 4 is the
     * fifth grid entry, and next() returns the screen its click started rather than the Mine tab.
     */
    private static Activity openNoticesFromMine() {
        MineFragment mine = AppTestSupport.mineTab(ContentSteps.startMain());
        RecyclerView services = mine.requireView().findViewById(R.id.recycler_view);
        services.findViewHolderForAdapterPosition(4).itemView.performClick();
        return next();
    }

    @Test
    public void noticesListTheServersNoticesAndARowOpensItsDetail() {
        Activity notices = openNoticesFromMine();
        assertEquals(SystemNoticeActivity.class, notices.getClass());
        List<String> shown = shownTexts(notices.getWindow().getDecorView());
        // The row shows the publish date and time as separate texts, so both halves are checked
        // along with the title and the word Notice. The message prints the whole shown list, so a
        // failure says what was there.
        assertTrue(shown.toString(), shown.containsAll(List.of("2024-05-01", "09:00:00", "Welcome", "Notice")));

        RecyclerView rows = notices.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 is the Welcome notice. idle() lets the detail screen finish loading before its
        // binding is read.
        SystemNoticeDetailActivity detail = (SystemNoticeDetailActivity) next();
        idle();
        assertEquals("Welcome", detail.getBinding().tvTitle.getText().toString());
        // The detail joins date and time with a space and formats them through the publish_at_stub
        // string.
        assertEquals(text(R.string.publish_at_stub, "2024-05-01 09:00:00"), detail.getBinding().tvTime.getText().toString());
        assertTrue(detail.getBinding().tvContent.getText().toString().contains("Read the help pages to get started."));
        assertTrue(shownTexts(detail.getWindow().getDecorView()).contains("Notice"));
    }

    @Test
    public void anEmptyListShowsTheEmptyViewAndAFullListAppendsNothingMore() {
        List<Map<String, Object>> announcements = ContentSteps.serverPart(ContentSteps.seed(), "announcements");
        // serverPart hands back the server's live list, so clearing or filling it changes what the
        // next request returns. The copy kept here is put back in the finally block.
        List<Map<String, Object>> saved = new ArrayList<>(announcements);
        try {
            announcements.clear();
            Activity empty = openNoticesFromMine();
            assertTrue(shownTexts(empty.getWindow().getDecorView()).contains(text(R.string.no_data)));

            for (int i = 0; i < 12; i++) {
                // Each extra notice copies the first seeded one and differs only in its id, so the
                // twelve rows are distinct items.
                Map<String, Object> a = new HashMap<>(saved.get(0));
                a.put("id", "n" + i);
                announcements.add(a);
            }
            Activity full = openNoticesFromMine();
            RecyclerView rows = full.findViewById(R.id.recycler_view);
            SmartRefreshLayout refresh = full.findViewById(R.id.refresh_layout);
            // autoLoadMore() reports whether a load-more started. False means no further page is
            // requested, and after idle() the adapter still holds exactly the 12 rows.
            assertFalse(refresh.autoLoadMore());
            idle();
            assertEquals(12, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        } finally {
            announcements.clear();
            announcements.addAll(saved);
        }
    }

    @Test
    public void theListBuiltAgainInPlaceShowsItsNoMoreFooterAgain() {
        SystemNoticeActivity notices = (SystemNoticeActivity) openNoticesFromMine();
        assertTrue(footer(notices));
        FragmentManager fragments = notices.getSupportFragmentManager();
        Fragment list = fragments.getFragments().stream().filter(f -> f instanceof SystemNoticeFragment).findFirst().get();
        // Detaching and re-attaching with commitNow destroys and rebuilds the fragment's view
        // synchronously inside the same activity, which is the case where the footer must be added
        // again.
        fragments.beginTransaction().detach(list).commitNow();
        fragments.beginTransaction().attach(list).commitNow();
        idle();
        assertTrue(footer(notices));
    }

    /** Whether the list ends with its footer, the no-more-data line. */
    private static boolean footer(Activity notices) {
        RecyclerView rows = notices.findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).hasFooterLayout();
    }
}
