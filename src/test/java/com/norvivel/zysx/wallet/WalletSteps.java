package com.norvivel.zysx.wallet;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.followNext;
import static com.norvivel.zysx.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bolan.android.international.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.dialog.PasswordDialog;
import com.norvivel.zysx.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.router.AppRouter;
import stubs.server.Store;

/** Steps the wallet tests share: a fresh funded account logged in through the login screen, screens, toasts. */
final class WalletSteps {
    static final String PASSWORD = "password9";
    static final String TRADE = "654321";
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 900_000));

    private WalletSteps() {
    }

    private static JsonObject post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject r = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
            assertEquals(r.toString(), 200, r.get("code").getAsInt());
            return r;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Each test is a fresh start of the app: screens of earlier tests stop getting the app's events. */
    static void freshEventBus() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Registers a new phone invited by the given invitation code and returns it. */
    static String newUser(String inviteCode) {
        String phone = "137" + String.format("%08d", SEQ.incrementAndGet());
        String id = post("api/captcha", "{}").getAsJsonObject("data").get("id").getAsString();
        post("api/sms", "{\"mobile\":\"" + phone + "\",\"sms_type\":1,\"captcha_id\":\"" + id
                + "\",\"captcha_code\":\"" + backend().captchaAnswer(id) + "\"}");
        post("api/register", "{\"mobile\":\"" + phone + "\",\"invitation_code\":\"" + inviteCode + "\",\"password\":\""
                + PASSWORD + "\",\"trade_password\":\"" + TRADE + "\",\"code\":\"" + backend().lastSmsCode(phone, 1) + "\"}");
        return phone;
    }

    /** Gives the account this available amount of the coin. */
    static void fund(String phone, int coin, double amount) {
        Store store = backend().store();
        synchronized (store) {
            store.account(phone).assets.get(coin)[0] = amount;
        }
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

    /** The text of the last toast (the app's toasts show their text in their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    static String text(int id) {
        return AppTestSupport.app().getString(id);
    }
}
