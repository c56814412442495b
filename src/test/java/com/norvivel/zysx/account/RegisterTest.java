/*
 * Covers registration, opened from the login screen. The form shows no blank controls, and tapping
 * the captcha loads a new one. A full valid form with captcha, SMS code and invite code creates
 * the account on the backend. A table of steps checks the form's local checks in order and shows
 * nothing is sent, and the address screen picks a province, a city and then a county.
 */
package com.norvivel.zysx.account;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.AppTestSupport.next;
import static com.norvivel.zysx.AppTestSupport.pick;
import static com.norvivel.zysx.account.AccountSteps.blankControls;
import static com.norvivel.zysx.account.AccountSteps.captchaAnswer;
import static com.norvivel.zysx.account.AccountSteps.captchaId;
import static com.norvivel.zysx.AppTestSupport.text;
import static com.norvivel.zysx.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.databinding.ActivityRegisterBinding;
import com.norvivel.zysx.ui.login.LoginActivity;
import com.norvivel.zysx.ui.register.AddressActivity;
import com.norvivel.zysx.ui.register.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.router.AppRouter;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
        UserSession.instance.clearSession();
    }

    private RegisterActivity openRegister() {
        AppRouter.instance.toLogin();
        LoginActivity login = (LoginActivity) next();
        login.getBinding().tvRegister.performClick();
        return (RegisterActivity) next();
    }

    @Test
    public void theAddressScreenOpensWithThePicker() {
        // Opens the address screen directly by its router path, not from the register form.
        ARouter.getInstance().build("/app/address").navigation();
        AddressActivity address = (AddressActivity) next();
        // Picks one entry at each level in turn; the county the screen reports is the last one
        // picked.
        pick("广东省");
        pick("深圳市");
        pick("南山区");
        assertEquals("南山区", address.getCountyAddress());
    }

    @Test
    public void newUserRegistersWithCaptchaAndSms() {
        RegisterActivity register = openRegister();
        ActivityRegisterBinding b = register.getBinding();
        // Every field, button and picture shows its word or picture, the captcha's among them.
        assertEquals(Collections.emptyList(), blankControls(register));
        String first = captchaId(register);
        // Tapping the captcha picture asks for a new captcha, so the id the screen holds must
        // change.
        b.viewVerificationCode.performClick();
        idle();
        assertNotEquals(first, captchaId(register));

        String phone = "13912340001";
        b.etPhoneNum.setText(phone);
        b.etVerificationCode.setText(captchaAnswer(register));
        b.btnSendSms.performClick();
        idle();
        // The countdown label starts at 60 seconds once the SMS request has succeeded.
        assertEquals(register.getString(R.string.second_stub, 60), b.btnSendSms.getText().toString());
        b.etSmsCode.setText(backend().lastSmsCode(phone, 1));
        b.etPassword.setText("newpass01");
        b.etDealPassword.setText("654321");
        b.etInviteCode.setText("A10001");
        b.btnRegister.performClick();
        idle();

        assertEquals(text(R.string.register_success), toast());
        assertTrue(register.isFinishing());
        synchronized (backend().store()) {
            // The backend stores the password exactly as it was entered.
            assertEquals("newpass01", backend().store().account(phone).password);
        }
    }

    @Test
    public void eachFieldIsCheckedInOrderAndNothingIsSent() {
        RegisterActivity register = openRegister();
        ActivityRegisterBinding b = register.getBinding();
        String phone = "13912340002";
        // Each row gives the field to change, its value and the toast expected next. Changes build
        // on each other, so each row fixes the previous error and exposes the next check. For
        // example, row one has nothing filled and gets the missing-phone message, row two sets
        // seven digits and gets the wrong-phone message, and row three sets a full phone and gets
        // the missing-image-code message.
        Object[][] steps = {
                {null, null, R.string.please_input_phone_num},
                {"phone", "1391234", R.string.please_input_current_phone_num},
                {"phone", phone, R.string.please_input_image_code},
                {"image", null, R.string.please_input_sms_code},
                {"sms", "123456", R.string.login_password_length_must_greater_than_8},
                {"password", "newpass01", R.string.please_input_deal_password},
                {"deal", "12345", R.string.deal_password_length_must_be_6},
                {"deal", "123456", R.string.please_input_invite_code},
        };
        // Set beforehand so that, once the SMS code is filled in, the password length check fires
        // rather than the missing-password check.
        b.etPassword.setText("short");
        for (Object[] step : steps) {
            String value = (String) step[1];
            if ("phone".equals(step[0])) b.etPhoneNum.setText(value);
            // The image row ignores its value and always uses the backend's answer for the captcha
            // on screen.
            if ("image".equals(step[0])) b.etVerificationCode.setText(captchaAnswer(register));
            if ("sms".equals(step[0])) b.etSmsCode.setText(value);
            if ("password".equals(step[0])) b.etPassword.setText(value);
            if ("deal".equals(step[0])) b.etDealPassword.setText(value);
            b.btnRegister.performClick();
            idle();
            assertEquals(text((Integer) step[2]), toast());
        }
        // Clearing the captcha answer makes the SMS button refuse as well.
        b.etVerificationCode.setText("");
        b.btnSendSms.performClick();
        assertEquals(text(R.string.please_input_image_code), toast());
        assertFalse(register.isFinishing());
        // No SMS code and no account exist for this phone, so every refusal above happened on the
        // device.
        assertNull(backend().lastSmsCode(phone, 1));
        synchronized (backend().store()) {
            assertNull(backend().store().account(phone));
        }
    }
}
