/*
 * Robolectric tests of the wallet screens. Each test starts from a running backend, a reset router
 * and a cleared default EventBus. Most tests build a funded account with assetsOfNewUser, reach a
 * coin screen by tapping an assets row with tapRow, and follow each screen opened with next(). The
 * tests check the balances, fees and limits shown, the transfer types each coin screen opens, the
 * flow and record lists (also after rotation, counted by lists), the league's fan totals and phone
 * filter, and the transfer checks with their toasts. The withdraw limit is switched off by
 * reflection on the store's seed and restored in a finally block.
 */
package com.norvivel.zysx.wallet;

import static com.norvivel.zysx.wallet.WalletSteps.assetsOfNewUser;
import static com.norvivel.zysx.wallet.WalletSteps.next;
import static com.norvivel.zysx.AppTestSupport.shown;
import static com.norvivel.zysx.wallet.WalletSteps.shown;
import static com.norvivel.zysx.AppTestSupport.text;
import static com.norvivel.zysx.AppTestSupport.toast;
import static com.norvivel.zysx.wallet.WalletSteps.transfer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.coin.CoinActivity;
import com.norvivel.zysx.ui.coin.exchange.ExchangeActivity;
import com.norvivel.zysx.ui.coin.flow.exchange.ExchangeFlowActivity;
import com.norvivel.zysx.ui.coin.flow.withdraw.WithdrawFlowActivity;
import com.norvivel.zysx.ui.league.fans.LeagueActivity;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
        WalletSteps.freshEventBus();
    }

    /** Taps the list's row at this position, as the user does. */
    private static Activity tapRow(Activity screen, int position) {
        // The list is looked up by R.id.recycler_view, so this overload only suits screens that
        // use that id.
        return tapRow((RecyclerView) screen.findViewById(R.id.recycler_view), position);
    }

    private static Activity tapRow(RecyclerView list, int position) {
        // RecyclerView creates no view holders until it is measured and laid out, so a 1080 x 4000
        // pixel box is laid out first. A row outside that box has no holder, and the click then
        // fails with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The screen opened by the tap is returned once next() has waited for the routing.
        return next();
    }

    @Test
    public void assetsShowEveryCoinAndACardOpensItsCoinScreen() {
        // assetsOfNewUser(1000) funds 1000 GM, so the first card shows it with four decimals as
        // "Available: 1000.0000".
        Activity assets = assetsOfNewUser(1000);
        List<String> texts = shown(assets);
        assertTrue(texts.toString(), texts.contains(text(R.string.gm)) && texts.contains("Available: 1000.0000"));
        RecyclerView list = assets.findViewById(R.id.recycler_view);
        // The list has six coin rows. Position 5 is GSS, and its title appears among the shown
        // texts only after it is scrolled into view.
        assertEquals(6, list.getAdapter().getItemCount());
        list.scrollToPosition(5);
        assertTrue(shown(assets).contains(text(R.string.gss)));
        Activity coin = tapRow(assets, 0);
        assertTrue(coin instanceof CoinActivity);
        // Row 0 is GM, so its coin screen shows the funded 1000 with nothing locked or frozen.
        assertEquals("1000.0000", shown(coin, R.id.tv_point));
        assertEquals("Locked: 0.0000", shown(coin, R.id.tv_lock_point));
        assertEquals("Frozen: 0.0000", shown(coin, R.id.tv_lock_warehouse_point));
    }

    @Test
    public void eachCoinOffersItsRowsAndTheyOpenTheTransferScreenOrTheFlow() {
        Activity assets = assetsOfNewUser(1000);
        Activity gm = tapRow(assets, 0);
        // The GM screen hides the shop row, while GSS at row 5 hides transfer out instead.
        assertEquals(View.GONE, gm.findViewById(R.id.layout_shop).getVisibility());
        gm.findViewById(R.id.layout_transfer_out).performClick();
        ExchangeActivity out = (ExchangeActivity) next();
        // Every transfer row opens the same ExchangeActivity, and the modes are told apart only by
        // its type field.
        assertEquals("withdraw", out.type);
        assertEquals(text(R.string.title_transfer_out), shown(out, R.id.tv_title));
        gm.findViewById(R.id.layout_exchange_to_gss).performClick();
        assertEquals("exchange_1to6", ((ExchangeActivity) next()).type);
        gm.findViewById(R.id.layout_flow).performClick();
        assertEquals(text(R.string.title_flow_gm), shown(next(), R.id.tv_title));

        // Row 1 is the GS coin, whose exchange row opens the GS-to-GM exchange.
        Activity gs = tapRow(assets, 1);
        gs.findViewById(R.id.layout_exchange).performClick();
        assertEquals(text(R.string.title_gs_exchange_to_gm), shown(next(), R.id.tv_title));
        gs.findViewById(R.id.layout_exchange_to_gss).performClick();
        assertEquals("exchange_2to6", ((ExchangeActivity) next()).type);

        Activity gss = tapRow(assets, 5);
        assertEquals(View.GONE, gss.findViewById(R.id.layout_transfer_out).getVisibility());
        gss.findViewById(R.id.layout_shop).performClick();
        assertEquals("mall_transfer", ((ExchangeActivity) next()).type);
        gss.findViewById(R.id.layout_travel).performClick();
        assertEquals(text(R.string.title_transfer_out_to_travel), shown(next(), R.id.tv_title));
    }

    @Test
    public void anExchangeMovesTheBalancesShownAndAppearsInTheFlowAndRecords() {
        Activity assets = assetsOfNewUser(1000);
        Activity gm = tapRow(assets, 0);
        gm.findViewById(R.id.layout_exchange_to_gss).performClick();
        Activity exchange = next();
        assertEquals("0/10000", shown(exchange, R.id.tv_limit));
        assertEquals("1.00%", shown(exchange, R.id.tv_fee_rate));
        assertEquals("2.5", shown(exchange, R.id.tv_reference_price));
        ((EditText) exchange.findViewById(R.id.et_number)).setText("100");
        // Typing 100 gives a fee of 100 x 1% = 1, so 101 GM is taken in total, and 100 x 2.5 = 250
        // GSS is received. These fields update as the text changes, before sure is pressed.
        assertEquals("1.0000", shown(exchange, R.id.tv_fee));
        assertEquals("101.0000", shown(exchange, R.id.tv_real_num));
        assertEquals("250.0000", shown(exchange, R.id.tv_real_exchange));

        // transfer() presses sure and enters AppTestSupport.TRADE in the password dialog. A
        // success finishes the exchange screen.
        transfer(exchange, "100", AppTestSupport.TRADE);
        assertEquals(text(R.string.withdraw_success), toast());
        assertTrue(exchange.isFinishing());
        List<String> texts = shown(assets);
        // 1000 - 101 = 899 GM remains on the assets card, and the GSS card at row 5 shows the 250
        // received once it is scrolled into view.
        assertTrue(texts.toString(), texts.contains("Available: 899.0000"));
        ((RecyclerView) assets.findViewById(R.id.recycler_view)).scrollToPosition(5);
        assertTrue(shown(assets).contains("Available: 250.0000"));
        // The GM coin screen opened before the exchange shows 899 without being reopened.
        assertEquals("899.0000", shown(gm, R.id.tv_point));

        gm.findViewById(R.id.layout_flow).performClick();
        texts = shown(next());
        // The GM flow lists the full 101 taken, fee included, followed by the balance left after
        // it.
        assertTrue(texts.toString(), texts.contains("-101.0000") && texts.contains("Balance 899 / Locked 0"));
        gm.findViewById(R.id.layout_exchange_to_gss).performClick();
        // The record icon on a newly opened exchange screen opens the exchange records.
        next().findViewById(R.id.iv_record).performClick();
        // A rotated flow keeps its one restored list.
        Activity records = AppTestSupport.rotate(next());
        // lists() counts the children of the container, so a count above 1 would mean the rotation
        // stacked a second list on the restored one.
        assertTrue(records instanceof ExchangeFlowActivity);
        assertEquals(1, lists(records));
        texts = shown(records);
        // The record shows the 100 GM exchanged without the fee, with two decimals, beside the 250
        // GSS received.
        assertTrue(texts.toString(), texts.contains("100.00GM") && texts.contains("250.00GSS"));
    }

    @Test
    public void recordsAndRulesOfEachTransferTypeAndTheEmptyView() {
        Activity assets = assetsOfNewUser(1000);
        Activity gm = tapRow(assets, 0);
        gm.findViewById(R.id.layout_transfer_out).performClick();
        Activity withdraw = next();
        // A 100 GM withdrawal is made first, so the withdraw records hold one entry.
        transfer(withdraw, "100", AppTestSupport.TRADE);
        assertEquals(text(R.string.withdraw_success), toast());
        gm.findViewById(R.id.layout_transfer_out).performClick();
        withdraw = next();
        withdraw.findViewById(R.id.iv_record).performClick();
        Activity records = AppTestSupport.rotate(next());
        // Withdraw and mall records share WithdrawFlowActivity and are told apart by its type.
        assertEquals("withdraw", ((WithdrawFlowActivity) records).type);
        assertEquals(1, lists(records));
        List<String> texts = shown(records);
        assertTrue(texts.toString(), texts.contains("-100.00") && texts.contains(text(R.string.waiting_handle)));
        // The rule icon starts a web screen. The test reads the url extra of the next started
        // activity rather than following it.
        withdraw.findViewById(R.id.iv_intro).performClick();
        AppTestSupport.idle();
        assertEquals("https://docs.app.example/withdraw-rule.html",
                shadowOf(AppTestSupport.app()).getNextStartedActivity().getStringExtra("url"));

        Activity gss = tapRow(assets, 5);
        gss.findViewById(R.id.layout_shop).performClick();
        next().findViewById(R.id.iv_record).performClick();
        Activity mall = next();
        assertEquals("mall", ((WithdrawFlowActivity) mall).type);
        // No mall transfer was made, so the mall records show the empty view.
        assertTrue(shown(mall).contains(text(R.string.no_data)));
    }

    @Test
    public void theLeagueShowsItsTotalsAndTypingAPhoneFiltersTheFans() {
        // The leader is invited with A10001, and both fans use the leader's own invitation code
        // read from the store, which gives the leader 2 fans.
        String leader = AppTestSupport.newUser("A10001");
        String code = AppTestSupport.backend().store().account(leader).invitation_code;
        String fan1 = AppTestSupport.newUser(code);
        String fan2 = AppTestSupport.newUser(code);
        MainActivity main = WalletSteps.login(leader);
        Fragment mine = null;
        // This keeps the last MineFragment among the main screen's fragments. If there is none,
        // mine stays null and requireView fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = f;
        // A rotated league keeps its one restored list, and the search filters it.
        Activity league = AppTestSupport.rotate(tapRow((RecyclerView) mine.requireView().findViewById(R.id.recycler_view), 8));
        // Row 8 of the Mine tab's list opens the league, which rotate then recreates.
        assertTrue(league instanceof LeagueActivity);
        assertEquals(1, lists(league));
        // The total of 2 matches the two fans registered with the code, while the available count
        // stays 0.
        assertEquals("2", shown(league, R.id.tv_total_fans));
        assertEquals("0", shown(league, R.id.tv_available_fans));
        RecyclerView fans = league.findViewById(R.id.recycler_view);
        assertEquals(2, fans.getAdapter().getItemCount());
        ((EditText) league.findViewById(R.id.et_phone_num)).setText(fan2);
        List<String> texts = shown(league);
        assertTrue(texts.toString(), texts.contains(fan2) && !texts.contains(fan1));
        assertEquals(1, fans.getAdapter().getItemCount());
    }

    /** The lists stacked in the screen's container. */
    private static int lists(Activity screen) {
        // The container id comes from the Material library's R, not the app's.
        return ((ViewGroup) screen.findViewById(com.google.android.material.R.id.container)).getChildCount();
    }

    @Test
    public void theChecksStopTheTransferWithTheirMessages() throws Exception {
        // Funding 10000 GM keeps the 6000 tried below the balance, so only the daily limit can
        // reject it.
        Activity gm = tapRow(assetsOfNewUser(10000), 0);
        gm.findViewById(R.id.layout_transfer_out).performClick();
        Activity withdraw = next();
        // With a null password, transfer() only presses sure and leaves any dialog unfilled. The
        // empty, zero and too-large amounts are each stopped with their own toast.
        transfer(withdraw, "", null);
        assertEquals(text(R.string.please_input_withdraw_amount), toast());
        transfer(withdraw, "0", null);
        assertEquals(text(R.string.please_input_corrent_withdraw_amount), toast());
        // 10001 is one more than the 10000 funded.
        transfer(withdraw, "10001", null);
        assertEquals(text(R.string.withdraw_amount_bigger_than_over_number), toast());
        // This toast and the next are compared as plain strings, not as app string resources.
        transfer(withdraw, "100", "000000");
        assertEquals("Incorrect trade password", toast());
        // 6000 fits the balance but is over the daily withdraw limit, so it fails and the screen
        // stays open.
        transfer(withdraw, "6000", AppTestSupport.TRADE);
        assertEquals("Exceeds today's limit", toast());
        assertFalse(withdraw.isFinishing());

        // A status of 0.0 switches withdrawal off in the store. The finally block puts 1.0 back,
        // so the change does not outlast this test even if an assertion fails.
        Map<String, Object> limit = dailyLimit("withdraw");
        limit.put("status", 0.0);
        try {
            gm.findViewById(R.id.layout_transfer_out).performClick();
            transfer(next(), "100", null);
            assertEquals(text(R.string.this_fun_is_ban), toast());
        } finally {
            limit.put("status", 1.0);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> dailyLimit(String type) throws Exception {
        // Reads Store's private seed and its daily_limits map by reflection. The map returned is
        // the store's own object, so put() changes the store directly. A type with no entry gives
        // null, and a missing field throws NoSuchFieldException.
        Store store = AppTestSupport.backend().store();
        Field seed = Store.class.getDeclaredField("seed");
        seed.setAccessible(true);
        Object s = seed.get(store);
        Field limits = s.getClass().getDeclaredField("daily_limits");
        limits.setAccessible(true);
        return ((Map<String, Map<String, Object>>) limits.get(s)).get(type);
    }
}
