package com.norvivel.zysx.profile;

import static com.norvivel.zysx.AppTestSupport.logInOnMine;
import static com.norvivel.zysx.AppTestSupport.PASSWORD;
import static com.norvivel.zysx.AppTestSupport.next;
import static com.norvivel.zysx.AppTestSupport.post;
import static com.norvivel.zysx.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
        MainActivity main = logInOnMine(phone);
        assertEquals(phone, UserSession.instance.getUserInfo().getUser().getProfile().getMobile());
        return main;
    }

}
