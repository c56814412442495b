package com.norvivel.zysx.wallet;

import static com.norvivel.zysx.AppTestSupport.PASSWORD;
import static com.norvivel.zysx.AppTestSupport.fund;
import static com.norvivel.zysx.AppTestSupport.newUser;
import static com.norvivel.zysx.AppTestSupport.followNext;
import static com.norvivel.zysx.AppTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.dialog.PasswordDialog;
import com.norvivel.zysx.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.router.AppRouter;

/** Steps the wallet tests share: a funded account logged in through the Mine tab's login, screens, transfers. */
final class WalletSteps {
    private WalletSteps() {
    }

    /** Each test is a fresh start of the app: screens of earlier tests stop getting the app's events. */
    static void freshEventBus() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Opens the main screen, logs in on the Mine tab through the login screen and comes back. */
    static MainActivity login(String phone) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.binding.tabLayout.getTabAt(4).select();
        idle();
        main.findViewById(R.id.layout_login).performClick();
        Activity login = next();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        settle();
        return main;
    }

    /** A new account with this much GM, logged in, on its assets screen (Person center, "points"). */
    static Activity assetsOfNewUser(double gm) {
        String phone = newUser("A10001");
        fund(phone, 1, gm);
        login(phone);
        AppRouter.instance.toPersonCenter();
        next().findViewById(R.id.tv_point).performClick();
        return next();
    }

    /** Lets the main looper's clock run too (the lists start their first load with a pull-down animation). */
    static void settle() {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    /** The screen the app opened last, once the routing is done. */
    static Activity next() {
        idle();
        Activity screen = followNext();
        settle();
        return screen;
    }

    static List<String> shown(Activity screen) {
        settle();
        return AppTestSupport.shownTexts(screen.getWindow().getDecorView());
    }

    static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the amount on the transfer screen, presses "sure" and, when the trade password dialog opens, enters it. */
    static void transfer(Activity exchange, String amount, String tradePassword) {
        ((EditText) exchange.findViewById(R.id.et_number)).setText(amount);
        exchange.findViewById(R.id.btn_sure).performClick();
        idle();
        PasswordDialog dialog = (PasswordDialog) ((FragmentActivity) exchange).getSupportFragmentManager()
                .findFragmentByTag(PasswordDialog.class.getSimpleName());
        if (dialog != null && tradePassword != null) {
            dialog.getBinding().etPassword.setText(tradePassword);
            dialog.getBinding().tvSure.performClick();
            settle();
        }
    }

}
