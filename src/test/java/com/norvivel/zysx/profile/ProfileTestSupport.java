package com.norvivel.zysx.profile;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.followNext;
import static com.norvivel.zysx.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bolan.android.international.R;
import com.google.gson.Gson;
import com.norvivel.zysx.AppTestSupport;
import com.google.gson.JsonObject;
import com.norvivel.zysx.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import session.UserSession;

/** A fresh account for each test (registered over the API), logged in through the Mine tab and the login screen. */
final class ProfileTestSupport {
    static final String PASSWORD = "password9";
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 900_000));

    private ProfileTestSupport() {
    }

    static JsonObject post(String path, String json) {
        return post(path, json, null);
    }

    static JsonObject post(String path, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) c.setRequestProperty("authorization", "Bearer " + token);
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

    /** Registers a new phone invited by Alice (A10001) and returns it. */
    static String newUser() {
        String phone = "139" + String.format("%08d", SEQ.incrementAndGet());
        String id = post("api/captcha", "{}").getAsJsonObject("data").get("id").getAsString();
        post("api/sms", "{\"mobile\":\"" + phone + "\",\"sms_type\":1,\"captcha_id\":\"" + id
                + "\",\"captcha_code\":\"" + backend().captchaAnswer(id) + "\"}");
        post("api/register", "{\"mobile\":\"" + phone + "\",\"invitation_code\":\"A10001\",\"password\":\"" + PASSWORD
                + "\",\"trade_password\":\"654321\",\"code\":\"" + backend().lastSmsCode(phone, 1) + "\"}");
        return phone;
    }

    /** A token of the account, as the server's own login gives it (for setting up what the user did before). */
    static String token(String phone) {
        return post("api/password-login", "{\"mobile\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Lets the click guard's delay pass. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Like next(), keeping the screen's controller so that the user can come back to it. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> nextScreen() throws ClassNotFoundException {
        idle();
        Intent intent = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        ActivityController<Activity> screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        idle();
        return screen;
    }

    /** The user comes back to this screen. */
    static void resume(ActivityController<Activity> screen) {
        screen.pause().resume();
        idle();
    }

    /** Opens the main screen, goes to Mine, logs in there and comes back; Mine then loads the profile. */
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
        idle();
        assertEquals(phone, UserSession.instance.getUserInfo().getUser().getProfile().getMobile());
        return main;
    }

    /** The screen the app opened last, once the routing (its interceptors run off the main thread) is done. */
    static Activity next() {
        idle();
        return followNext();
    }

    /** The text of the last toast (the app's toasts show their text in their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    static String text(int id) {
        return AppTestSupport.app().getString(id);
    }

    static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the row with this text in the dialog that shows last. */
    static void pick(String name) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
