/*
 * Logs in from the mine tab of the main screen and checks that the tab then shows the user. A
 * second test checks the login form's local checks in order, then shows that a wrong password
 * leaves the screen open with the server's own message. setUp clears the saved session, so each
 * test starts logged out.
 */
package com.norvivel.zysx.account;

import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.AppTestSupport.next;
import static com.norvivel.zysx.AppTestSupport.mineTab;
import static com.norvivel.zysx.account.AccountSteps.blankControls;
import static com.norvivel.zysx.account.AccountSteps.startMain;
import static com.norvivel.zysx.AppTestSupport.text;
import static com.norvivel.zysx.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.databinding.ActivityLoginBinding;
import com.norvivel.zysx.ui.login.LoginActivity;
import com.norvivel.zysx.ui.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.router.AppRouter;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
        UserSession.instance.clearSession();
    }

    @Test
    public void loggingInFromMineShowsTheUser() {
        MineFragment mine = mineTab(startMain().get());
        // Logged out, so the tab offers the login entry rather than the user's details.
        assertEquals(View.VISIBLE, mine.getBinding().layoutLogin.getVisibility());
        mine.getBinding().layoutLogin.performClick();
        LoginActivity login = (LoginActivity) next();
        // The login screen must have no blank controls: every text has a word or a hint, every
        // image has a picture, and all of them have a size.
        assertEquals(Collections.emptyList(), blankControls(login));
        login.getBinding().etPhoneNum.setText("13800000001");
        login.getBinding().etPassword.setText("password1");
        login.getBinding().btnLogin.performClick();
        idle();

        // The mine fragment checked below is the same object taken before login, so it has to
        // update itself once login finishes, without being recreated.
        assertTrue(login.isFinishing());
        assertTrue(UserSession.instance.isLoggedIn());
        assertEquals(View.VISIBLE, mine.getBinding().layoutUserInfo.getVisibility());
        assertEquals("Alice", mine.getBinding().tvNickname.getText().toString());
    }

    @Test
    public void badInputIsRefusedAndAWrongPasswordShowsTheServersMessage() {
        // Opens the login screen through the router alone, without the main screen underneath it.
        AppRouter.instance.toLogin();
        LoginActivity login = (LoginActivity) next();
        ActivityLoginBinding b = login.getBinding();
        // Each bad input is refused with a toast, in this order: empty phone, then a phone that is
        // too short, then a blank password.
        b.btnLogin.performClick();
        assertEquals(text(R.string.please_input_phone_num), toast());
        // Seven digits is refused as a wrong phone number, not as a missing one.
        b.etPhoneNum.setText("1380000");
        b.btnLogin.performClick();
        assertEquals(text(R.string.please_input_current_phone_num), toast());
        b.etPhoneNum.setText("13800000001");
        // A password made only of spaces gets the missing-password message, so the check does not
        // count spaces.
        b.etPassword.setText("   ");
        b.btnLogin.performClick();
        assertEquals(text(R.string.please_input_login_password), toast());

        b.etPassword.setText("password9");
        b.btnLogin.performClick();
        idle();
        // This toast shows the server's message word for word rather than a string resource, and
        // it appears only after the request has run.
        assertEquals("Incorrect phone number or password", toast());
        assertFalse(login.isFinishing());
        assertFalse(UserSession.instance.isLoggedIn());
        // After the failed request the button is usable again, so the user can retry.
        assertTrue(b.btnLogin.isEnabled());
    }
}
