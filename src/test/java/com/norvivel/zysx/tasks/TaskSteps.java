package com.norvivel.zysx.tasks;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.followNext;
import static com.norvivel.zysx.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.login.LoginActivity;
import com.norvivel.zysx.viewmodel.UserViewModel;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.router.AppRouter;
import session.UserSession;

/** Steps the task and packet tests share: a fresh account, the real login, the screens the app opens, rows and toasts. */
final class TaskSteps {
    static final String PASSWORD = "password7";
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 900_000));

    private TaskSteps() {
    }

    /** Registers a new phone over the API (invited by Alice), with this much GM, and returns it. */
    static String newUser(double gm) {
        String phone = "137" + String.format("%08d", SEQ.incrementAndGet());
        String id = post("api/captcha", "{}").getAsJsonObject("data").get("id").getAsString();
        post("api/sms", "{\"mobile\":\"" + phone + "\",\"sms_type\":1,\"captcha_id\":\"" + id
                + "\",\"captcha_code\":\"" + backend().captchaAnswer(id) + "\"}");
        post("api/register", "{\"mobile\":\"" + phone + "\",\"invitation_code\":\"A10001\",\"password\":\"" + PASSWORD
                + "\",\"trade_password\":\"654321\",\"code\":\"" + backend().lastSmsCode(phone, 1) + "\"}");
        synchronized (backend().store()) {
            backend().store().account(phone).assets.get(1)[0] = gm;
        }
        return phone;
    }

    /** Buys a packet for the logged-in user over the API (setup, not the job under test). */
    static void ownPacket(int packetId) {
        post("api/packet-orders", "{\"packet_id\":" + packetId + ",\"coin_id\":1}", UserSession.instance.getToken());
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

    /**
     * Logs in with the token of the server's real login call (the login screen is not in this build yet), then
     * loads the user as the app does after a login.
     */
    /** Logs in through the real login screen; then the user is read, as the Mine tab does on the login event. */
    static void logIn(String phone, String password) {
        AppRouter.instance.toLogin();
        LoginActivity login = next();
        login.getBinding().etPhoneNum.setText(phone);
        login.getBinding().etPassword.setText(password);
        login.getBinding().btnLogin.performClick();
        idle();
        new UserViewModel().getUserInfo();
        idle();
    }

    /** The screen the app opened last, once the routing (its interceptors run off the main thread) is done. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() {
        idle();
        T screen = (T) followNext();
        settle();
        return screen;
    }

    /** Lets the screen's animations (a list's pull-to-refresh) and the requests they start run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        idle();
    }

    /** The text of the last toast (the app's toasts show their text in their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    static String text(int id, Object... args) {
        return AppTestSupport.app().getString(id, args);
    }

    /** The view of the list's row at this adapter position (headers count), laid out as the user sees it. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    static String rowText(RecyclerView list, int position, int viewId) {
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }
}
