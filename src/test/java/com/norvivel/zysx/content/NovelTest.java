/*
 * Checks that the second entry of the Mine tab's cooperation grid opens the novel screen, and that
 * this screen hosts the novel SDK's fragment in its container, already resumed.
 */
package com.norvivel.zysx.content;

import static com.norvivel.zysx.content.ContentSteps.next;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bolan.android.international.R;
import com.mob.novelsdk.NovelFragment;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.mine.MineFragment;
import com.norvivel.zysx.ui.novel.NovelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NovelTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    @Test
    public void novelFromMinesCooperationGridHostsTheNovelSdk() {
        MineFragment mine = AppTestSupport.mineTab(ContentSteps.startMain());
        RecyclerView cooperation = mine.requireView().findViewById(R.id.recycler_view_cooperation);
        // Position 1 is the second cooperation entry. The click starts NovelActivity, which next()
        // then returns.
        cooperation.findViewHolderForAdapterPosition(1).itemView.performClick();
        NovelActivity novel = (NovelActivity) next();
        assertTrue(novel.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NovelFragment);
        // Being resumed shows the SDK fragment followed the activity through its start, not merely
        // that it was added to the manager.
        assertTrue(novel.getSupportFragmentManager().findFragmentById(R.id.container).isResumed());
    }
}
