/*
 * Registers a new user, logs in and opens the share screen from its share icon, then checks that
 * screen against the account the stub backend stored. The code image must be set and the
 * invitation code and nickname must be shown. Saving the poster and copying the code must each
 * toast success, and the clipboard must end up holding exactly the invitation code.
 */
package com.norvivel.zysx.profile;

import static com.norvivel.zysx.AppTestSupport.app;
import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.profile.ProfileTestSupport.login;
import static com.norvivel.zysx.AppTestSupport.newUser;
import static com.norvivel.zysx.AppTestSupport.next;
import static com.norvivel.zysx.AppTestSupport.shown;
import static com.norvivel.zysx.AppTestSupport.text;
import static com.norvivel.zysx.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Runs before each test, so every test starts with the backend readied and the router reset;
     * the value backend() returns is not used here.
     */
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    @Test
    public void shareShowsTheInvitationSavesThePosterAndCopiesTheCode() {
        String phone = newUser("A10001");
        // Expected texts come from the stored account rather than from literals, so the checks
        // follow whatever code and nickname the store gave this user.
        Store.Account account = backend().store().account(phone);
        login(phone).findViewById(R.id.iv_share).performClick();
        Activity share = next();
        assertNotNull(((ImageView) share.findViewById(R.id.iv_code)).getDrawable());
        assertEquals(app().getString(R.string.invite_code_stub, account.invitation_code), shown(share, R.id.tv_invite_code));
        assertEquals(account.invitation_code, shown(share, R.id.tv_share_invite_code));
        assertEquals(account.nickname, shown(share, R.id.tv_share_nickname));

        share.findViewById(R.id.btn_save_poster).performClick();
        // The save result is read only after idle() lets queued main-thread work run; the copy
        // below is checked without it.
        idle();
        assertEquals(text(R.string.save_success), toast());

        share.findViewById(R.id.btn_copy_invite_code).performClick();
        assertEquals(text(R.string.copy_success), toast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(account.invitation_code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
