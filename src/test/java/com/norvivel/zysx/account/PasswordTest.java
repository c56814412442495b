/*
 * Covers four password flows. A forgotten password is reset from the login screen with a captcha
 * and an SMS code. Both the login password and the trade password are changed through the modify
 * screen, and that form's local checks are tested. A refused reset keeps the reset button's label
 * when the screen is recreated. SMS codes are read back from the backend, and the After method
 * restores the seed passwords of the two accounts these tests change.
 */
package com.norvivel.zysx.account;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.account.AccountSteps.captchaAnswer;
import static com.norvivel.zysx.AppTestSupport.logIn;
import static com.norvivel.zysx.AppTestSupport.next;
import static com.norvivel.zysx.AppTestSupport.text;
import static com.norvivel.zysx.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.databinding.ActivityForgetPasswordBinding;
import com.norvivel.zysx.databinding.ActivityModifyPasswordBinding;
import com.norvivel.zysx.ui.login.LoginActivity;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.password.ForgetPasswordActivity;
import com.norvivel.zysx.ui.password.ModifyPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.router.AppRouter;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
        UserSession.instance.clearSession();
    }

    /** Puts the seed passwords back, so other tests find the accounts as seeded. */
    @After
    public void restoreSeedPasswords() {
        // Locks the store while the seed values are written back.
        synchronized (backend().store()) {
            backend().store().account("13800000003").password = "password3";
            backend().store().account("13800000003").trade_password = "333333";
            backend().store().account("13800000004").password = "password4";
        }
    }

    /**
     * true opens the login-password form and false the trade-password form, as the length messages
     * in theChangeFormsCheckCodeAndLength show.
     */
    private ModifyPasswordActivity openModify(boolean loginPassword) {
        AppRouter.instance.toModifyPassword(loginPassword);
        return (ModifyPasswordActivity) next();
    }

    @Test
    public void aForgottenPasswordIsResetWithCaptchaAndSms() {
        AppRouter.instance.toLogin();
        ((LoginActivity) next()).getBinding().tvForgetPassword.performClick();
        ForgetPasswordActivity forget = (ForgetPasswordActivity) next();
        ActivityForgetPasswordBinding b = forget.getBinding();
        b.etPhoneNum.setText("13800000004");
        // Fills in the answer the backend holds for the captcha on screen before asking for an
        // SMS.
        b.etVerificationCode.setText(captchaAnswer(forget));
        b.btnSendSms.performClick();
        idle();
        // The idle before this line lets the SMS request finish, so the backend has a code
        // recorded for this phone.
        b.etSmsCode.setText(backend().lastSmsCode("13800000004", 3));
        b.etPassword.setText("renewed444");
        b.btnResetPassword.performClick();
        idle();
        assertEquals(text(R.string.reset_success), toast());
        assertTrue(forget.isFinishing());

        // logIn returns the login screen it used, and that screen finishing shows the new password
        // was accepted.
        assertTrue(logIn("13800000004", "renewed444").isFinishing());
        assertTrue(UserSession.instance.isLoggedIn());
    }

    @Test
    public void bothPasswordsAreChangedWithAnSmsCode() throws Exception {
        logIn("13800000003", "password3");
        ModifyPasswordActivity modify = openModify(true);
        ActivityModifyPasswordBinding b = modify.getBinding();
        b.etPhoneNum.setText("13800000003");
        b.tvSendCode.performClick();
        idle();
        // After sending, the label counts down from 60 seconds, formatted through second_stub.
        assertEquals(modify.getString(R.string.second_stub, 60), b.tvSendCode.getText().toString());
        b.etCode.setText(backend().lastSmsCode("13800000003", 4));
        b.etPassword.setText("changed333");
        b.btnModify.performClick();
        idle();
        assertEquals(text(R.string.reset_success), toast());
        // A changed login password sends the user to the main screen. Since the main screen is
        // single task, this returns to the existing one rather than stacking another.
        assertTrue(next() instanceof MainActivity);
        // One main screen: going to it returns to the one there is and closes what lies above it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, AppTestSupport.app().getPackageManager()
                .getActivityInfo(new ComponentName(modify, MainActivity.class), 0).launchMode);
        // Changing the login password also ends the session.
        assertFalse(UserSession.instance.isLoggedIn());

        // Logging in with the new password proves the change was stored.
        logIn("13800000003", "changed333");
        modify = openModify(false);
        b = modify.getBinding();
        b.etPhoneNum.setText("13800000003");
        b.tvSendCode.performClick();
        idle();
        b.etCode.setText(backend().lastSmsCode("13800000003", 5));
        b.etPassword.setText("654321");
        b.btnModify.performClick();
        idle();
        assertEquals(text(R.string.reset_success), toast());
        // The trade-password change ends with the modify screen finishing.
        assertTrue(modify.isFinishing());
        synchronized (backend().store()) {
            assertEquals("654321", backend().store().account("13800000003").trade_password);
        }
    }

    @Test
    public void theChangeFormsCheckCodeAndLength() {
        // Opened without logging in, because every check below is refused on the device before any
        // request is made.
        ModifyPasswordActivity modify = openModify(false);
        ActivityModifyPasswordBinding b = modify.getBinding();
        // Asking for a code without a phone is refused.
        b.tvSendCode.performClick();
        assertEquals(text(R.string.please_input_phone_num), toast());
        b.etPhoneNum.setText("13800000003");
        b.btnModify.performClick();
        assertEquals(text(R.string.please_input_code), toast());
        b.etCode.setText("123456");
        // A five-digit trade password is refused, since it must be exactly six digits.
        b.etPassword.setText("12345");
        b.btnModify.performClick();
        assertEquals(text(R.string.deal_password_length_must_be_6), toast());

        b = openModify(true).getBinding();
        b.etPhoneNum.setText("13800000003");
        b.etCode.setText("123456");
        // "short" has five characters, which the login-password form refuses with its own length
        // message.
        b.etPassword.setText("short");
        b.btnModify.performClick();
        assertEquals(text(R.string.login_password_length_must_greater_than_8), toast());
    }

    @Test
    public void aRefusedResetKeepsTheButtonsLabelThroughATurn() {
        // Built through a controller instead of the router, so the screen can be recreated below.
        ActivityController<ForgetPasswordActivity> forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        idle();
        ActivityForgetPasswordBinding b = forget.get().getBinding();
        b.etPhoneNum.setText("13800000004");
        b.etVerificationCode.setText(captchaAnswer(forget.get()));
        // An SMS code the backend does not accept, so the reset is refused with the server's
        // message.
        b.etSmsCode.setText("000000");
        b.etPassword.setText("renewed444");
        b.btnResetPassword.performClick();
        idle();
        assertEquals("Invalid or expired SMS code", toast());
        // After the refused reset and a recreation, the button must show its normal reset label
        // again.
        forget.recreate();
        idle();
        assertEquals(text(R.string.reset_password), forget.get().getBinding().btnResetPassword.getText().toString());
    }
}
