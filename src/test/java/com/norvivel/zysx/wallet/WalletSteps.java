package com.norvivel.zysx.wallet;

import static com.norvivel.zysx.AppTestSupport.logInOnMine;
import static com.norvivel.zysx.AppTestSupport.settleInSteps;
import static com.norvivel.zysx.AppTestSupport.fund;
import static com.norvivel.zysx.AppTestSupport.newUser;
import static com.norvivel.zysx.AppTestSupport.followNext;
import static com.norvivel.zysx.AppTestSupport.idle;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.dialog.PasswordDialog;
import com.norvivel.zysx.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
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
        MainActivity main = logInOnMine(phone);
        settleInSteps();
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

    /** The screen the app opened last, once the routing is done. */
    static Activity next() {
        idle();
        Activity screen = followNext();
        settleInSteps();
        return screen;
    }

    static List<String> shown(Activity screen) {
        settleInSteps();
        return AppTestSupport.shownTexts(screen.getWindow().getDecorView());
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
            settleInSteps();
        }
    }

}
