package com.norvivel.zysx.qr;

import static com.norvivel.zysx.AppTestSupport.settleInSteps;
import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.followNext;
import static com.norvivel.zysx.AppTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.dialog.PasswordDialog;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.qrcode.CustomCaptureActivity;

import org.robolectric.Robolectric;

import decode.QrCodeDecoder;
import stubs.server.Store;

/** Steps the QR tests share: seed users logged in through the login screen, the Mine tab's icons, results. */
final class QrSteps {
    /** The main screen the last start() opened. */
    static MainActivity main;
    static final String ALICE = "13800000001", BOB = "13800000002", CAROL = "13800000003", DAVE = "13800000004";

    private QrSteps() {
    }

    /** The seed user's trade password (server.md). */
    static String trade(String phone) {
        return new String[]{"123456", "222222", "333333", "444444"}[phone.charAt(10) - '1'];
    }

    /** Starts the app's main screen, logs this seed user in through the login screen and shows the Mine tab. */
    static MainActivity start(String phone) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        logIn(phone);
        main.getBinding().tabLayout.getTabAt(4).select();
        settleInSteps();
        return main;
    }

    /** A seed user logs in through the login screen (server.md: seed user n's password is "password" + n). */
    static void logIn(String phone) {
        AppTestSupport.logIn(phone, "password" + phone.charAt(10));
        settleInSteps();
    }

    /** The screen the app opened last. */
    static Activity next() {
        idle();
        Activity screen = followNext();
        settleInSteps();
        return screen;
    }

    /** Hands the result the child screen finished with back to the screen that started it. */
    static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settleInSteps();
    }

    /** Mine's collection icon. */
    static Activity collection(MainActivity main) {
        main.findViewById(R.id.iv_collection).performClick();
        return next();
    }

    /** The picture of the code on the collection screen, and the text a scanner reads from it. */
    static Bitmap code(Activity collection) {
        return ((BitmapDrawable) ((ImageView) collection.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
    }

    static String codeText(Activity collection) {
        return QrCodeDecoder.INSTANCE.parse(code(collection));
    }

    /** Mine's scan icon, with the camera allowed: the capture screen. */
    static CustomCaptureActivity scanner(MainActivity main) {
        shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.iv_scan).performClick();
        return (CustomCaptureActivity) next();
    }

    /** Points the camera at this text: the capture screen returns it to Mine, which opens what it leads to. */
    static Activity scan(MainActivity main, String text) {
        CustomCaptureActivity capture = scanner(main);
        capture.onScanned(text);
        returnResult(main, capture);
        return next();
    }

    /** Types the amount on the pay screen, presses pay and enters the trade password in the dialog. */
    static void pay(Activity pay, String amount, String tradePassword) {
        ((EditText) pay.findViewById(R.id.et_number)).setText(amount);
        pay.findViewById(R.id.btn_pay).performClick();
        idle();
        PasswordDialog dialog = (PasswordDialog) ((FragmentActivity) pay).getSupportFragmentManager()
                .findFragmentByTag(PasswordDialog.class.getSimpleName());
        if (dialog != null) {
            dialog.getBinding().etPassword.setText(tradePassword);
            dialog.getBinding().tvSure.performClick();
        }
        settleInSteps();
    }

    static double balance(String phone, int coin) {
        Store store = backend().store();
        synchronized (store) {
            return store.balance(phone, coin);
        }
    }

}
