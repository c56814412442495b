package com.norvivel.zysx.shops;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bolan.android.international.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.login.LoginActivity;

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
import java.util.concurrent.atomic.AtomicInteger;

import app.router.AppRouter;

/** Steps the shop tests share: a new account logged in through the login screen, the next screen, rows, picks and toasts. */
final class ShopSteps {
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 900_000));

    private ShopSteps() {
    }

    /** Registers a new phone over the API (setup) and logs it in through the real login screen. */
    static void newUserLoggedIn() {
        String phone = "136" + String.format("%08d", SEQ.incrementAndGet());
        String id = post("api/captcha", "{}").getAsJsonObject("data").get("id").getAsString();
        post("api/sms", "{\"mobile\":\"" + phone + "\",\"sms_type\":1,\"captcha_id\":\"" + id
                + "\",\"captcha_code\":\"" + backend().captchaAnswer(id) + "\"}");
        post("api/register", "{\"mobile\":\"" + phone + "\",\"invitation_code\":\"A10001\",\"password\":\"password9\","
                + "\"trade_password\":\"654321\",\"code\":\"" + backend().lastSmsCode(phone, 1) + "\"}");
        AppRouter.instance.toLogin();
        LoginActivity login = (LoginActivity) next();
        login.getBinding().etPhoneNum.setText(phone);
        login.getBinding().etPassword.setText("password9");
        login.getBinding().btnLogin.performClick();
        idle();
    }

    /** The screen the app opened last, started as Android would, once its delayed work (a list's refresh animation) has run. */
    static Activity next() {
        idle();
        Activity next = AppTestSupport.followNext();
        settle();
        return next;
    }

    /** Lets delayed work (refresh animations, the click guard's delay) and the requests it starts run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        idle();
    }

    /** The shop names listed in the screen's list, once it has rows. */
    static List<String> rows(Activity screen) {
        settle();
        AppTestSupport.waitFor(() -> list(screen) != null && list(screen).getChildCount() > 0);
        List<String> names = new ArrayList<>();
        RecyclerView list = list(screen);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    /** Picks a small picture in the gallery the app opened. */
    static void pickPicture() throws Exception {
        File picture = File.createTempFile("shop", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        idle();
    }

    /** Chooses this name in the list dialog shown last (the address picker). */
    static void pick(String name) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    static String text(int id, Object... args) {
        return AppTestSupport.app().getString(id, args);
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
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
