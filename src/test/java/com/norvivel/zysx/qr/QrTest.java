/*
 * Drives the collect-and-pay flow end to end against the stub backend. A seed user's collection
 * screen draws a code whose decoded text carries the account's collect key, currency, amount and
 * remark. Another seed user logs in on the same main screen and scans that text, or a picture of
 * it, and lands on the pay screen for the first user. The shared QrSteps helpers navigate and
 * settle pending work before each assertion. Payments are checked by the change in balances read
 * from the store under its lock, and bills by turning the rows shown into text.
 */
package com.norvivel.zysx.qr;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.settleInSteps;
import static com.norvivel.zysx.AppTestSupport.shown;
import static com.norvivel.zysx.AppTestSupport.text;
import static com.norvivel.zysx.AppTestSupport.toast;
import static com.norvivel.zysx.qr.QrSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bolan.android.international.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.dialog.RemarkDialog;
import com.norvivel.zysx.ui.bill.BillActivity;
import com.norvivel.zysx.ui.bill.BillChannelsFragment;
import com.norvivel.zysx.ui.bill.feeds.BillFeedsFragment;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.pay.PayActivity;
import com.norvivel.zysx.ui.qrcode.CollectionActivity;
import com.norvivel.zysx.ui.qrcode.CustomCaptureActivity;
import com.norvivel.zysx.ui.qrcode.SetNumActivity;
import com.norvivel.zysx.ui.voice.VoiceSettingActivity;
import com.norvivel.zysx.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrTest {
    /**
     * Each test starts from a readied backend and a reset router; the tests build their own
     * screens from there.
     */
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    /**
     * Reads the collect key from the store, so the expected code text holds whatever key the store
     * keeps for that account.
     */
    private static String key(String phone) {
        return backend().store().account(phone).collect_key;
    }

    /** On the collection screen: "set amount", the amount, remark and coin typed, confirm; back on the collection screen. */
    private static SetNumActivity setAmount(Activity collection, String amount, String remark, boolean gss) {
        collection.findViewById(R.id.tv_set_num).performClick();
        SetNumActivity setNum = (SetNumActivity) next();
        setNum.binding.etNum.setText(amount);
        setNum.binding.etRemark.setText(remark);
        // The coin stays at the screen's default unless gss is set, in which case the gss type is
        // tapped before confirming.
        if (gss) setNum.binding.tvTypeGss.performClick();
        setNum.binding.btnNextStep.performClick();
        settleInSteps();
        // The result is handed back only when the set-amount screen finished; a refused entry
        // leaves it open and the collection screen untouched, and callers check that through the
        // returned screen.
        if (setNum.isFinishing()) returnResult(collection, setNum);
        return setNum;
    }

    /** The rows the bill tab shows, one text per row. */
    private static List<String> billRows(Activity bill, int tab) {
        // Takes the first fragment of the bill screen to be its BillChannelsFragment; selecting a
        // tab there switches which feed is read below.
        BillChannelsFragment channels = (BillChannelsFragment) ((FragmentActivity) bill).getSupportFragmentManager().getFragments().get(0);
        ((com.google.android.material.tabs.TabLayout) channels.requireView().findViewById(R.id.tab_layout)).getTabAt(tab).select();
        settleInSteps();
        List<String> rows = new ArrayList<>();
        for (Fragment f : channels.getChildFragmentManager().getFragments()) {
            // Only resumed BillFeedsFragment children are read, so feeds that exist but are not
            // the selected tab add no rows.
            if (!(f instanceof BillFeedsFragment) || !f.isResumed()) continue;
            RecyclerView list = ((BillFeedsFragment) f).getRecyclerView();
            // A RecyclerView creates its child views only during layout, and nothing lays it out
            // in this test, so it is measured and laid out in a fixed 1080 by 4000 area; without
            // this, getChildCount() would be 0.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView type = row.findViewById(R.id.tv_type);
                // Children without a tv_type view are skipped.
                if (type == null) continue;
                // Each row becomes its shown texts joined by "|" plus "|" and tv_type's text
                // colour in hex, so a test can match a row by its leading texts and, separately,
                // by the colour suffix.
                rows.add(String.join("|", AppTestSupport.shownTexts(row)) + "|" + Integer.toHexString(type.getCurrentTextColor()));
            }
        }
        return rows;
    }

    /**
     * CAROL's untouched code decodes to currency 2, amount 0 and an empty mark, with 5000.0 left
     * to collect.
     */
    @Test
    public void collectionCodeCarriesTheKeyAndLimitSavesAndOpensItsRows() {
        MainActivity main = start(CAROL);
        Activity collection = collection(main);
        assertTrue(collection instanceof CollectionActivity);
        assertEquals("qqbl:key=" + key(CAROL) + "&currency=2&amount=0&mark=", codeText(collection));
        assertEquals(text(R.string.remain_limit_stub, "5000.0"), shown(collection, R.id.tv_remain_limit));

        // Saving the code toasts success; then the bill, intro and voice-setting entries each open
        // their own screen.
        collection.findViewById(R.id.tv_save_gs_qrcode).performClick();
        settleInSteps();
        assertEquals(text(R.string.save_success), toast());
        collection.findViewById(R.id.layout_bill).performClick();
        assertTrue(next() instanceof BillActivity);
        collection.findViewById(R.id.iv_intro).performClick();
        assertTrue(next() instanceof WebActivity);
        collection.findViewById(R.id.layout_voice_setting).performClick();
        assertTrue(next() instanceof VoiceSettingActivity);
    }

    /**
     * Confirming "5" with the gss coin redraws the code with currency 6, amount "5.0" (the typed 5
     * comes back as a double) and mark "tea". Opening set-amount again shows those values
     * prefilled.
     */
    @Test
    public void setAmountRedrawsTheCodeAndIsPrefilledNextTime() {
        Activity collection = collection(start(ALICE));
        SetNumActivity setNum = setAmount(collection, "5", "tea", true);
        assertTrue(setNum.isFinishing());
        assertEquals("qqbl:key=" + key(ALICE) + "&currency=6&amount=5.0&mark=tea", codeText(collection));
        assertEquals(text(R.string.space_2, text(R.string.gss), "5.0"), shown(collection, R.id.tv_num));

        collection.findViewById(R.id.tv_set_num).performClick();
        SetNumActivity again = (SetNumActivity) next();
        assertEquals("5.0", again.binding.etNum.getText().toString());
        assertEquals("tea", again.binding.etRemark.getText().toString());
        assertEquals(text(R.string.gss), again.binding.tvType.getText().toString());
    }

    @Test
    public void setAmountRefusesEmptyZeroOverTheLimitAndGssWhenNotAllowed() {
        Activity collection = collection(start(CAROL));
        collection.findViewById(R.id.tv_set_num).performClick();
        SetNumActivity setNum = (SetNumActivity) next();
        // Setting "1" and then "" makes the field change to empty, which must leave the confirm
        // button disabled.
        setNum.binding.etNum.setText("1");
        setNum.binding.etNum.setText("");
        assertFalse(setNum.binding.btnNextStep.isEnabled());
        // "0", "-2" and "abc" each get the same please-input-number toast when confirm is pressed.
        for (String bad : new String[]{"0", "-2", "abc"}) {
            setNum.binding.etNum.setText(bad);
            setNum.binding.btnNextStep.performClick();
            assertEquals(text(R.string.please_input_number), toast());
        }
        // 5000.5 is over the 5000.0 remaining limit, so the toast names the limit. CAROL may not
        // collect gss, so tapping gss toasts a refusal and the type stays gs.
        setNum.binding.etNum.setText("5000.5");
        setNum.binding.btnNextStep.performClick();
        assertEquals(text(R.string.remain_max_limit_stub, "5000.0"), toast());
        setNum.binding.tvTypeGss.performClick();
        assertEquals(text(R.string.can_not_collect_gss), toast());
        assertEquals(text(R.string.gs), setNum.binding.tvType.getText().toString());
        assertFalse(setNum.isFinishing());
    }

    /**
     * The code and its picture are taken while ALICE is logged in; BOB then logs in on the same
     * main screen, so every scan below is BOB paying ALICE.
     */
    @Test
    public void scanningACodeByCameraOrFromAPictureOpensPayToItsOwner() throws Exception {
        MainActivity main = start(ALICE);
        Activity collection = collection(main);
        Bitmap picture = code(collection);
        String code = codeText(collection);
        logIn(BOB);
        main.findViewById(R.id.iv_scan).performClick();
        settleInSteps();
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        // Denying the camera request shows a dialog. The only started activity is the system
        // permission request itself, so a denial opens no scanner.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        settleInSteps();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(AppTestSupport.app()).getNextStartedActivity().getAction());
        assertNull(shadowOf(AppTestSupport.app()).getNextStartedActivity());

        // scan() grants the camera first; ALICE's plain code carries amount 0, which the pay
        // screen shows as "0.0".
        Activity pay = scan(main, code);
        assertTrue(pay instanceof PayActivity);
        assertEquals("Alice", shown(pay, R.id.tv_nickname));
        assertEquals("0.0", shown(pay, R.id.et_number));

        CustomCaptureActivity capture = scanner(main);
        // An empty scan, and a blank 200 by 200 picture from the gallery, both toast unrecognized.
        // Only the real picture of the code finishes the scanner with a result.
        capture.onScanned("");
        assertEquals(text(R.string.unrecognized_qrcode), toast());
        capture.findViewById(R.id.iv_gallery).performClick();
        pick(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertEquals(text(R.string.unrecognized_qrcode), toast());
        capture.findViewById(R.id.iv_gallery).performClick();
        pick(picture);
        assertTrue(capture.isFinishing());
        returnResult(main, capture);
        assertEquals("Alice", shown(next(), R.id.tv_nickname));
    }

    /** Picks this picture in the gallery the scanner opened. */
    private static void pick(Bitmap bitmap) throws Exception {
        // The bitmap is written to a temporary PNG file; the quality of 100 has no effect on the
        // lossless PNG format.
        File file = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // Calls the picker's static result listener directly with one media item pointing at the
        // file, standing in for the gallery returning a choice.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        settleInSteps();
    }

    /** The payee's code (its amount and remark set when given), scanned by the payer: the pay screen. */
    private static Activity payScreen(String payee, String amount, String remark, boolean gss, String payer) {
        // With a null amount setAmount is skipped, so the scanned code keeps amount 0. The payer
        // logs in on the payee's main screen, and QrSteps.main stays that screen.
        MainActivity main = start(payee);
        Activity collection = collection(main);
        if (amount != null) setAmount(collection, amount, remark, gss);
        String code = codeText(collection);
        logIn(payer);
        return scan(main, code);
    }

    @Test
    public void payingACodeMovesBothBalances() {
        // Coin 2 is the currency that non-gss codes carry, so these are the balances a plain
        // payment moves.
        double bob = balance(BOB, 2), alice = balance(ALICE, 2);
        Activity pay = payScreen(ALICE, "7", "lunch", false, BOB);
        assertEquals("7.0", shown(pay, R.id.et_number));
        // The remark typed in the dialog is set before paying; the test checks only that paying
        // still succeeds.
        pay.findViewById(R.id.tv_add_remark).performClick();
        settleInSteps();
        RemarkDialog remark = (RemarkDialog) ((FragmentActivity) pay).getSupportFragmentManager().findFragmentByTag(RemarkDialog.class.getSimpleName());
        remark.getBinding().etRemark.setText("thanks");
        remark.getBinding().tvSure.performClick();
        pay(pay, "7", trade(BOB));
        assertEquals(text(R.string.pay_success), toast());
        assertTrue(pay.isFinishing());
        // A 7 payment must leave BOB exactly 7 lower and ALICE exactly 7 higher, within 1e-9 for
        // double rounding.
        assertEquals(bob - 7, balance(BOB, 2), 1e-9);
        assertEquals(alice + 7, balance(ALICE, 2), 1e-9);
    }

    @Test
    public void payRefusesNoAmountAWrongTradePasswordABannedPayerAndGssThePayeeCanNoLongerTake() {
        double bob = balance(BOB, 2);
        Activity pay = payScreen(ALICE, null, null, false, BOB);
        // Amount 0 is refused before any password check. Trade password "000000" is refused with
        // the server's own message, leaving the pay screen open and BOB's balance unchanged.
        pay(pay, "0", trade(BOB));
        assertEquals(text(R.string.please_input_pay_number), toast());
        pay(pay, "3", "000000");
        assertEquals("Incorrect trade password", toast());
        assertFalse(pay.isFinishing());
        assertEquals(bob, balance(BOB, 2), 1e-9);

        // DAVE as payer is refused as soon as the pay screen opens, and that screen finishes.
        Activity banned = payScreen(ALICE, null, null, false, DAVE);
        assertEquals(text(R.string.pay_func_has_ban), toast());
        assertTrue(banned.isFinishing());

        Store store = backend().store();
        Activity gss = payScreen(ALICE, "2", "", true, BOB);
        // ALICE's gss permission is withdrawn after the pay screen is open, so the refusal comes
        // from the pay step. The change is made under the store's lock, as balance() reads it.
        synchronized (store) {
            store.account(ALICE).gss_collect = false;
        }
        try {
            pay(gss, "2", trade(BOB));
            assertEquals(text(R.string.other_can_not_collect_gss), toast());
            assertFalse(gss.isFinishing());
        } finally {
            synchronized (store) {
                store.account(ALICE).gss_collect = true;
            }
        }
    }

    @Test
    public void billsShowThePaymentToBothUsersByDirection() {
        // BOB pays ALICE 3.25. Each expected row starts with the type label, the signed amount and
        // the other side's nickname, followed by "|" so later texts may vary.
        pay(payScreen(ALICE, "3.25", "", false, BOB), "3.25", trade(BOB));
        String out = text(R.string.transfer_out) + "|" + text(R.string.remove_stub, "3.25") + "|" + text(R.string.nickname_stub, "Alice") + "|";
        String in = text(R.string.transfer_in) + "|" + text(R.string.add_stub, "3.25") + "|" + text(R.string.nickname_stub, "Bob") + "|";

        // QrSteps.main is the main screen payScreen started, where BOB is now logged in.
        collection(QrSteps.main).findViewById(R.id.layout_bill).performClick();
        Activity bill = next();
        String row = billRows(bill, 0).get(0);
        // For BOB the payment is tab 0's first row, in the outgoing colour. Tab 1 is empty, and
        // tab 2's first row is the same text.
        assertTrue(row, row.startsWith(out) && row.endsWith("|fff44236"));
        assertTrue(billRows(bill, 1).isEmpty());
        assertEquals(row, billRows(bill, 2).get(0));
        bill.findViewById(R.id.iv_back).performClick();
        assertTrue(bill.isFinishing());

        // ALICE logs in on the same screen; her copy of the payment is on tab 1, in the incoming
        // colour, and must not appear on tab 2.
        logIn(ALICE);
        collection(QrSteps.main).findViewById(R.id.layout_bill).performClick();
        bill = next();
        row = billRows(bill, 1).get(0);
        assertTrue(row, row.startsWith(in) && row.endsWith("|ff415fc8"));
        assertFalse(billRows(bill, 2).contains(row));
    }
}
