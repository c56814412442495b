package com.norvivel.zysx;

import static com.norvivel.zysx.AppTestSupport.followNext;
import static com.norvivel.zysx.AppTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.norvivel.zysx.ui.splash.SplashActivity;
import com.norvivel.zysx.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the backend replacement on 127.0.0.1, launches the app from its launcher
 * activity under Robolectric, and prints each screen it reaches with the texts it shows. On the guide it presses
 * "experience now" on the last page, as a new user would, to reach the main screen. It drives no job.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("backend listening on " + AppTestSupport.backend().baseUrl());
        shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        idle();
        while ((screen = followNext()) != null) {
            print(screen);
            if (screen instanceof WelcomeActivity) {
                WelcomeActivity guide = (WelcomeActivity) screen;
                for (int page = 1; page < guide.getFragments().size(); page++) {
                    guide.getBinding().viewPager2.setCurrentItem(page, false);
                    idle();
                    System.out.println("  page " + (page + 1) + ": " + AppTestSupport.shownTexts(guide.getWindow().getDecorView()));
                }
                guide.getBinding().btnExperienceNow.performClick();
                idle();
            }
        }
    }

    private static void print(Activity screen) {
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getSimpleName() + " " + AppTestSupport.shownTexts(root));
    }
}
