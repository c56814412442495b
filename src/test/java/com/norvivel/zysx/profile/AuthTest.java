/*
 * Tests the verification flow. Primary verification is done on the auth centre, then a face
 * verification that costs a balance leads to the real-name form. A second test checks the form's
 * refusal of blank fields. Effects are checked on the test backend's account record. The centre's
 * controller is kept so the user can return to it and see the updated states.
 */
package com.norvivel.zysx.profile;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.profile.ProfileTestSupport.later;
import static com.norvivel.zysx.profile.ProfileTestSupport.login;
import static com.norvivel.zysx.AppTestSupport.newUser;
import static com.norvivel.zysx.AppTestSupport.next;
import static com.norvivel.zysx.AppTestSupport.shown;
import static com.norvivel.zysx.AppTestSupport.text;
import static com.norvivel.zysx.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.router.AppRouter;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    /** A valid ID number (check digit included) that no other test account uses. */
    private static String idNumber(String phone) {
        // Fourteen fixed digits plus phone.substring(8) form the 17-digit base only for an
        // 11-character phone. The last three characters keep different test users' numbers apart.
        String base = "11010119900101" + phone.substring(8);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        // The check character is the weighted sum of the 17 digits modulo 11, looked up in the
        // table: a remainder of 0 gives '1', and 2 gives 'X'.
        for (int i = 0; i < 17; i++) sum += (base.charAt(i) - '0') * w[i];
        return base + "10X98765432".charAt(sum % 11);
    }

    @Test
    public void primaryAuthThenPaidFaceAuthThenRealNameAuth() throws Exception {
        String phone = newUser("A10001");
        login(phone);
        Store.Account account = backend().store().account(phone);
        // The balance of asset 2 is set to 1 while holding the store's monitor, so the write can't
        // interleave with other code synchronized on the store.
        synchronized (backend().store()) {
            account.assets.get(2)[0] = 1;
        }
        AppRouter.instance.toAuthCenter();
        ActivityController<Activity> screen = ProfileTestSupport.nextScreen();
        Activity center = screen.get();
        center.findViewById(R.id.tv_auth_face).performClick();
        // Face verification is refused until primary verification is done.
        assertEquals(text(R.string.please_primary_auth_first), toast());

        center.findViewById(R.id.tv_auth_primary).performClick();
        idle();
        // Primary verification raises the server account's v_level to 2. The button becomes a
        // disabled label saying it is done.
        assertEquals(2, account.v_level);
        assertEquals(text(R.string.has_authed), shown(center, R.id.tv_auth_primary));
        assertFalse(center.findViewById(R.id.tv_auth_primary).isEnabled());

        // Without this wait, the face click so soon after the primary click would fall inside the
        // click guard's delay.
        later();
        center.findViewById(R.id.tv_auth_face).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity auth = next();
        // Confirming the dialog spends the whole balance of 1 set above, before the form is
        // filled.
        assertEquals(0, backend().store().balance(phone, 2), 0);
        ((EditText) auth.findViewById(R.id.et_full_name)).setText("Neo Lee");
        ((EditText) auth.findViewById(R.id.et_id_number)).setText(idNumber(phone));
        auth.findViewById(R.id.btn_auth).performClick();
        idle();
        assertEquals(text(R.string.auth_success), toast());
        assertTrue(auth.isFinishing());
        assertTrue(account.has_id_card);

        // Coming back to the centre refreshes it, so the face button now shows as done and is
        // disabled.
        ProfileTestSupport.resume(screen);
        assertEquals(text(R.string.has_authed), shown(center, R.id.tv_auth_face));
        assertFalse(center.findViewById(R.id.tv_auth_face).isEnabled());
    }

    @Test
    public void realNameAuthRefusesAnEmptyNameOrIdNumber() {
        AppRouter.instance.toAuth();
        Activity auth = next();
        ((EditText) auth.findViewById(R.id.et_id_number)).setText("110101199001010011");
        auth.findViewById(R.id.btn_auth).performClick();
        assertEquals(text(R.string.please_input_full_name), toast());
        ((EditText) auth.findViewById(R.id.et_full_name)).setText("Neo Lee");
        ((EditText) auth.findViewById(R.id.et_id_number)).setText(" ");
        auth.findViewById(R.id.btn_auth).performClick();
        assertEquals(text(R.string.please_input_id_number), toast());
        assertFalse(auth.isFinishing());
    }
}
