package com.norvivel.zysx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bolan.android.international.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvivel.zysx.ui.login.LoginActivity;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.mine.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.router.AppRouter;
import stubs.server.BackendServer;
import stubs.server.Store;

/** What the app's tests share: the backend replacement, the app's start, and following the screens it opens. */
public final class AppTestSupport {
    /** The login and trade passwords of the accounts newUser registers. */
    public static final String PASSWORD = "password9", TRADE = "654321";
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 900_000));
    private static BackendServer server;
    private static final Map<Activity, ActivityController<? extends Activity>> SCREENS = new WeakHashMap<>();

    private AppTestSupport() {
    }

    /** The backend replacement, started once per JVM; the app's client is pointed at it by its setting. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(Integer.getInteger("backend.port", 0));
            System.setProperty("zysx.backend", server.baseUrl());
        }
        return server;
    }

    /** ARouter keeps the first test's Application in a static: each test's App starts it again, on itself. */
    public static void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        app().initSdk();
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run what is posted to it, and what background work posts back, for a while. */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for ten seconds at most; tells whether it held. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** Starts the activity that the app started last, as Android would, and returns it. */
    public static Activity followNext() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            idle();
            SCREENS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Rotates a screen that followNext started: Android saves its state and builds it anew; returns the new one. */
    public static Activity rotate(Activity screen) {
        Activity rotated = SCREENS.get(screen).recreate().get();
        settleInSteps();
        return rotated;
    }

    /** The texts that a user sees on the screen, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Posts JSON to the backend replacement over HTTP (setting up what the user did before) and expects success. */
    public static JsonObject post(String path, String json, String token) {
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

    /** Registers a new phone over the API, invited by this invitation code, with PASSWORD and TRADE; returns it. */
    public static String newUser(String inviteCode) {
        String phone = "137" + String.format("%08d", SEQ.incrementAndGet());
        String id = post("api/captcha", "{}", null).getAsJsonObject("data").get("id").getAsString();
        post("api/sms", "{\"mobile\":\"" + phone + "\",\"sms_type\":1,\"captcha_id\":\"" + id
                + "\",\"captcha_code\":\"" + backend().captchaAnswer(id) + "\"}", null);
        post("api/register", "{\"mobile\":\"" + phone + "\",\"invitation_code\":\"" + inviteCode + "\",\"password\":\""
                + PASSWORD + "\",\"trade_password\":\"" + TRADE + "\",\"code\":\"" + backend().lastSmsCode(phone, 1) + "\"}", null);
        return phone;
    }

    /** Gives the account this available amount of the coin. */
    public static void fund(String phone, int coin, double amount) {
        Store store = backend().store();
        synchronized (store) {
            store.account(phone).assets.get(coin)[0] = amount;
        }
    }

    /** Logs in through the login screen, as the user does, and returns that screen. */
    public static LoginActivity logIn(String phone, String password) {
        AppRouter.instance.toLogin();
        LoginActivity login = (LoginActivity) next();
        login.getBinding().etPhoneNum.setText(phone);
        login.getBinding().etPassword.setText(password);
        login.getBinding().btnLogin.performClick();
        idle();
        return login;
    }

    /** The screen the app opened last, once the routing (its interceptors run off the main thread) is done. */
    public static Activity next() {
        idle();
        return followNext();
    }

    /** Lets delayed work (a list's refresh animation, the click guard's delay) and the requests it starts run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        idle();
    }

    /** Lets the main looper's clock run 3.6 s in 300 ms steps, with time between them for requests to post back. */
    public static void settleInSteps() {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    /** Opens the main screen, goes to Mine and logs in through its login entry and the login screen. */
    public static MainActivity logInOnMine(String phone) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        mineTab(main);
        main.findViewById(R.id.layout_login).performClick();
        Activity login = next();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        return main;
    }

    /** Chooses this row in the list dialog shown last. */
    public static void pick(String name) {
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

    /** Picks a small picture in the gallery the app opened. */
    public static void pickPicture() throws Exception {
        File picture = File.createTempFile("picture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        idle();
    }

    public static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The main screen's Mine tab, shown. */
    public static MineFragment mineTab(MainActivity main) {
        main.getBinding().tabLayout.getTabAt(4).select();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    /** The text of the last toast (the app's toasts show their text in their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    public static String text(int id, Object... args) {
        return app().getString(id, args);
    }
}
