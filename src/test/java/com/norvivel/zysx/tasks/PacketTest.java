/*
 * Tests buying from the packet categories. Each test logs in a new user, opens the categories
 * through the router and clicks a row's exchange button to reach the exchange screen. It then
 * checks the toast, whether the screen closes, and the user's record in the backend store.
 */
package com.norvivel.zysx.tasks;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.AppTestSupport.PASSWORD;
import static com.norvivel.zysx.tasks.TaskSteps.confirm;
import static com.norvivel.zysx.tasks.TaskSteps.logIn;
import static com.norvivel.zysx.tasks.TaskSteps.newUser;
import static com.norvivel.zysx.tasks.TaskSteps.next;
import static com.norvivel.zysx.tasks.TaskSteps.row;
import static com.norvivel.zysx.tasks.TaskSteps.rowText;
import static com.norvivel.zysx.AppTestSupport.text;
import static com.norvivel.zysx.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.packet.category.DataPacketCategoryActivity;
import com.norvivel.zysx.ui.packet.exchange.DataPacketExchangeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.router.AppRouter;

@RunWith(RobolectricTestRunner.class)
public class PacketTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    /** Logs in and opens the packet categories; returns the list. */
    private static RecyclerView categories(String phone) {
        logIn(phone, PASSWORD);
        AppRouter.instance.toDataPacketCategory();
        DataPacketCategoryActivity screen = next();
        return screen.findViewById(R.id.recycler_view);
    }

    /**
     * Clicks the btn_exchange inside the row at position and returns the activity that click
     * starts.
     */
    private static DataPacketExchangeActivity openRow(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.btn_exchange).performClick();
        return next();
    }

    @Test
    public void buyingAPacketFromTheCategoriesPaysWithGmAndCloses() {
        String phone = newUser(150);
        RecyclerView list = categories(phone);
        // The adapter holds eight category rows. Row 0 is the novice packet tested below and row 1
        // is the Bronze packet.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Bronze packet", rowText(list, 1, R.id.tv_title));
        assertEquals(text(R.string.to_exchange), rowText(list, 1, R.id.btn_exchange));

        DataPacketExchangeActivity exchange = openRow(list, 1);
        assertEquals("Bronze packet", exchange.getBinding().tvPacketName.getText().toString());
        // Pays with GM and accepts the confirmation dialog. On success the screen toasts and
        // closes, and the user's balance under key 1 ends at 50.
        exchange.getBinding().btnExchangeByGm.performClick();
        confirm();
        assertEquals(text(R.string.exchange_success), toast());
        assertTrue(exchange.isFinishing());
        assertEquals(50, backend().store().balance(phone, 1), 1e-9);
    }

    @Test
    public void tooFewCoinsShowsTheServersRefusalAndStays() {
        String phone = newUser(10);
        DataPacketExchangeActivity exchange = openRow(categories(phone), 1);
        // Paying with GY is refused for this user. The server's own message is shown word for word
        // and the exchange screen stays open.
        exchange.getBinding().btnExchangeByGy.performClick();
        confirm();
        assertEquals("Insufficient GY balance", toast());
        assertFalse(exchange.isFinishing());
    }

    @Test
    public void theNovicePacketIsReceivedOnce() {
        String phone = newUser(0);
        RecyclerView list = categories(phone);
        // The novice row's button shows the free-receive text rather than the exchange text.
        assertEquals(text(R.string.free_receive), rowText(list, 0, R.id.btn_exchange));

        DataPacketExchangeActivity novice = openRow(list, 0);
        assertEquals(text(R.string.receive_now), novice.getBinding().btnNovice.getText().toString());
        // After one tap the button is disabled, so it cannot be received again, and the account's
        // v_level in the store becomes 2.
        novice.getBinding().btnNovice.performClick();
        idle();
        assertEquals(text(R.string.has_received), novice.getBinding().btnNovice.getText().toString());
        assertFalse(novice.getBinding().btnNovice.isEnabled());
        assertEquals(2, backend().store().account(phone).v_level);
    }
}
