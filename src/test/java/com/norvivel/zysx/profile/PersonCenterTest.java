/*
 * Tests the person-centre screen, reached from the avatar on the main screen after login. It
 * covers the shown profile, copying the invite code, a one-time address choice, avatar upload,
 * nickname editing and the fees page. Each test gets a fresh backend account in setUp. Its record
 * is read back after each action to confirm the server was updated, not only the screen.
 */
package com.norvivel.zysx.profile;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.profile.ProfileTestSupport.login;
import static com.norvivel.zysx.AppTestSupport.newUser;
import static com.norvivel.zysx.AppTestSupport.next;
import static com.norvivel.zysx.AppTestSupport.pickPicture;
import static com.norvivel.zysx.AppTestSupport.pick;
import static com.norvivel.zysx.AppTestSupport.shown;
import static com.norvivel.zysx.AppTestSupport.text;
import static com.norvivel.zysx.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {
    /**
     * The new user's phone and the store's live account record for it; assertions read this record
     * after each action.
     */
    private String phone;
    private Store.Account account;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
        phone = newUser("A10001");
        account = backend().store().account(phone);
    }

    private ActivityController<Activity> openPersonCenter() throws Exception {
        MainActivity main = login(phone);
        // iv_header is the avatar on the logged-in main screen. The controller is returned so a
        // test can resume the centre later.
        main.findViewById(R.id.iv_header).performClick();
        return ProfileTestSupport.nextScreen();
    }

    @Test
    public void personCenterShowsTheProfileCopiesTheInviteCodeAndSetsTheAddressOnce() throws Exception {
        Activity center = openPersonCenter().get();
        assertEquals(account.nickname, shown(center, R.id.tv_nickname));
        assertEquals(phone, shown(center, R.id.tv_phone));
        assertEquals(account.invitation_code, shown(center, R.id.tv_invite_code));
        assertEquals("Alice", shown(center, R.id.tv_sharer_nickname));
        assertEquals("13800000001", shown(center, R.id.tv_sharer_phone));
        // With no address yet, the field shows the default placeholder text.
        assertEquals(text(R.string.default_value), shown(center, R.id.tv_address));

        center.findViewById(R.id.layout_invite_code).performClick();
        assertEquals(text(R.string.copy_success), toast());
        ClipboardManager clipboard = (ClipboardManager) center.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code is both toasted as copied and stored as the first item of the clipboard's
        // primary clip.
        assertEquals(account.invitation_code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        center.findViewById(R.id.layout_address).performClick();
        // The picker takes province, city and district in three steps. The account's area code is
        // then set, and the screen joins the three names with spaces.
        pick("广东省");
        pick("深圳市");
        pick("南山区");
        assertEquals("440305", account.area_code);
        assertEquals("广东省 深圳市 南山区", shown(center, R.id.tv_address));
        // Once an address is set the arrow is hidden and a further click opens no new picker, so
        // the latest dialog stays the same object; the address can be set only once.
        assertEquals(View.GONE, center.findViewById(R.id.iv_address).getVisibility());
        Object picker = ShadowDialog.getLatestDialog();
        center.findViewById(R.id.layout_address).performClick();
        assertSame(picker, ShadowDialog.getLatestDialog());
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        openPersonCenter().get().findViewById(R.id.layout_header).performClick();
        Activity header = next();
        header.findViewById(R.id.layout_header).performClick();
        idle();
        // After a picture is picked, the preview image becomes visible.
        pickPicture();
        assertEquals(View.VISIBLE, header.findViewById(R.id.iv_image).getVisibility());

        header.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals(text(R.string.save_success), toast());
        assertTrue(header.isFinishing());
        // Saving uploads the picture to the server's files path. The resulting URL is stored both
        // on the account and in the session's profile.
        assertTrue(account.avatar.contains("/files/"));
        assertEquals(account.avatar, session.UserSession.instance.getUserInfo().getUser().getProfile().getAvatar());
    }

    @Test
    public void nicknameIsPrefilledRefusedWhenEmptyAndSaved() throws Exception {
        ActivityController<Activity> center = openPersonCenter();
        center.get().findViewById(R.id.layout_nickname).performClick();
        Activity editor = next();
        EditText field = editor.findViewById(R.id.et_nickname);
        assertEquals(account.nickname, field.getText().toString());

        // A whitespace-only nickname is refused like an empty one, and the editor stays open.
        field.setText("  ");
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals(text(R.string.please_input_nickname), toast());
        assertFalse(editor.isFinishing());

        field.setText("Neo");
        // Without this wait, the second save click right after the refused one would fall inside
        // the click guard's delay.
        ProfileTestSupport.later();
        editor.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals(text(R.string.save_success), toast());
        assertTrue(editor.isFinishing());
        assertEquals("Neo", account.nickname);
        ProfileTestSupport.resume(center);
        assertEquals("Neo", shown(center.get(), R.id.tv_nickname));
    }

    @Test
    public void compositeShowsTheFees() throws Exception {
        synchronized (backend().store()) {
            // Gives the account 200 of asset 2, so the exchange of 100 posted next with the
            // server's login token can go through before the screen opens.
            account.assets.get(2)[0] = 200;
        }
        AppTestSupport.post("api/exchanges", "{\"coin_id\":2,\"number\":100,\"password\":\"654321\"}",
                ProfileTestSupport.token(phone));
        openPersonCenter().get().findViewById(R.id.tv_composite).performClick();
        Activity composite = next();
        // After that one exchange and no withdrawal, the page shows an exchange fee of 1 and a
        // withdrawal fee of 0.
        assertEquals("1", shown(composite, R.id.tv_exchange));
        assertEquals("0", shown(composite, R.id.tv_withdraw));
    }
}
