package com.norvivel.zysx.profile;

import static com.norvivel.zysx.AppTestSupport.PASSWORD;
import static com.norvivel.zysx.AppTestSupport.next;
import static com.norvivel.zysx.AppTestSupport.post;
import static com.norvivel.zysx.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import session.UserSession;

/** Steps the profile tests share: a login through the Mine tab and the login screen, screens, picks. */
final class ProfileTestSupport {
    private ProfileTestSupport() {
    }

    /** A token of the account, as the server's own login gives it (for setting up what the user did before). */
    static String token(String phone) {
        return post("api/password-login", "{\"mobile\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}", null)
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
