/*
 * Checks the path a new user takes and the one a returning user takes. On a first launch, the
 * splash screen leads to the guide, and the guide's last page shows a button that opens the main
 * screen and finishes the guide. A second launch of the splash screen, made in the same test, then
 * goes straight to the main screen. Each test first grants the phone, location and storage
 * permissions, so launches run as if the user had already allowed them.
 */
package com.norvivel.zysx;

import static com.norvivel.zysx.AppTestSupport.followNext;
import static com.norvivel.zysx.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.splash.SplashActivity;
import com.norvivel.zysx.ui.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
        shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void firstLaunchGoesThroughWelcomeAndLaterLaunchesStraightToMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the main looper's pending work, so anything the splash screen posted, such as
        // starting the next screen, has happened before followNext looks for it.
        idle();
        Activity welcome = followNext();
        assertEquals(WelcomeActivity.class, welcome.getClass());

        WelcomeActivity guide = (WelcomeActivity) welcome;
        // Jumps straight to the last page, since the button is only checked there; passing false
        // turns off smooth scrolling so the page change takes effect at once.
        guide.getBinding().viewPager2.setCurrentItem(guide.getFragments().size() - 1, false);
        idle();
        assertEquals(View.VISIBLE, guide.getBinding().btnExperienceNow.getVisibility());
        guide.getBinding().btnExperienceNow.performClick();
        Activity main = followNext();
        assertEquals(MainActivity.class, main.getClass());
        // Opening the main screen also finishes the guide, so going back does not return to it.
        assertTrue(welcome.isFinishing());

        // This second launch depends on the state the first pass left behind, which is what makes
        // the splash screen skip the guide this time.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        assertEquals(MainActivity.class, followNext().getClass());
    }
}
