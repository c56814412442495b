/*
 * Robolectric tests of the home tab, where each test starts logged out with the router reset. A
 * test builds MainActivity, finds its HomeFragment and drives the news portal or game page by
 * clicking views. The article tests open the first feed item and call the web view's page-finished
 * callback by hand. They then advance the main looper in step with real sleeps so the reading
 * countdown can finish. Results are checked against the backend's store. The game test lays out
 * the decor view while it waits, and switches tabs to check the page again after the session
 * changes.
 */
package com.norvivel.zysx.tasks;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.AppTestSupport.waitFor;
import static com.norvivel.zysx.AppTestSupport.PASSWORD;
import static com.norvivel.zysx.tasks.TaskSteps.logIn;
import static com.norvivel.zysx.tasks.TaskSteps.newUser;
import static com.norvivel.zysx.tasks.TaskSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mob.gamesdk.AppGameFragment;
import com.mob.newssdk.NewsPortalFragment;
import com.mob.newssdk.core.detail.article.news.YdNewsActivity;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.home.HomeFragment;
import com.norvivel.zysx.ui.login.LoginActivity;
import com.norvivel.zysx.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import sdk.NewsSdk;
import session.UserSession;

import widget.NewsSlot;

/** The home tab: news reading for a reward (with the feed's dislike popup and the open limit), and the game wall. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Calls the backend helper, resets the router and clears the session, so no login carries over
     * from an earlier test.
     */
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
        UserSession.instance.clearSession();
    }

    @After
    public void tearDown() {
        // The shared SDK config is one instance for the whole run, and the logged-out test sets
        // its hourly limit to 1. Setting it to 30 here keeps that low limit out of other tests.
        NewsSdk.getInstance().getConfig().getAdConfig().hourlyLimit = 30;
    }

    /**
     * Builds and sets up a new MainActivity on each call and runs pending main-thread work. It
     * returns the first HomeFragment held by the activity's fragment manager and fails the test if
     * there is none.
     */
    private static HomeFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (Fragment home : main.getSupportFragmentManager().getFragments())
            if (home instanceof HomeFragment) return (HomeFragment) home;
        throw new AssertionError("no home tab");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(HomeFragment home, Class<T> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        return null;
    }

    /**
     * Goes through home(), so every call builds another MainActivity and another portal. Two calls
     * therefore count as two separate opens of the feed.
     */
    private static View portal() {
        return page(home(), NewsPortalFragment.class).getView();
    }

    /**
     * Depth-first search over children in index order for the first TextView whose text equals the
     * string exactly. It returns null when nothing under root matches.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Looks only at the direct children of the article's web_root container. Null means no reward
     * countdown is shown, as for a logged-out reader.
     */
    private static NewsSlot slot(YdNewsActivity article) {
        ViewGroup webRoot = article.findViewById(com.mob.newssdk.R.id.web_root);
        for (int i = 0; i < webRoot.getChildCount(); i++)
            if (webRoot.getChildAt(i) instanceof NewsSlot) return (NewsSlot) webRoot.getChildAt(i);
        return null;
    }

    /** Opens the feed's first article and lets its page finish loading, as the browser would tell it. */
    private static YdNewsActivity openArticle() {
        View portal = portal();
        // The feed fills asynchronously, so the headline is polled until it appears before it is
        // clicked.
        assertTrue(waitFor(() -> find(portal, "City opens new riverside park") != null));
        find(portal, "City opens new riverside park").performClick();
        YdNewsActivity article = next();
        // The shadow web view loads nothing, so the client's page-finished callback is called by
        // hand with the article's own URL.
        shadowOf(article.webView).getWebViewClient().onPageFinished(article.webView, article.url);
        return article;
    }

    /** Reads on, scrolling now and then, while the countdown's clock and the wall clock run together. */
    private static void read(YdNewsActivity article, int seconds) {
        // Uses twenty 50 ms steps per second, so 11 seconds is 220 steps with a 10 px scroll on
        // every twentieth. Each step sleeps 50 ms of wall time and also advances the main looper
        // 50 ms, so code reading either clock sees the same time pass.
        for (int i = 0; i < seconds * 20; i++) {
            if (i % 20 == 0) article.webView.scrollBy(0, 10);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Sets the interrupt flag again and keeps looping, so the interrupt is not lost.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        idle();
    }

    @Test
    public void readingAnArticleToTheEndRecordsItAndATapOnTheRingClaimsTheReward() {
        String phone = newUser(0);
        logIn(phone, PASSWORD);
        YdNewsActivity article = openArticle();
        // The countdown slot is added only after the page has finished, so the test waits for it.
        assertTrue(waitFor(() -> slot(article) != null));

        read(article, 11);
        assertTrue(waitFor(() -> slot(article).countdown.redPackAnimator != null));
        slot(article).performClick();
        // The claim reaches the server asynchronously. The test polls until the user's balance
        // under key 5 is above zero, then idles so the reply reaches the ring.
        assertTrue(waitFor(() -> backend().store().balance(phone, 5) > 0));
        idle();
        assertEquals("+1", slot(article).countdown.binding.tvReward.getText().toString());
    }

    @Test
    public void aLoggedOutReaderGetsNoCountdownAndOpensPastTheHourlyLimitAreClosed() {
        // With a limit of 1 the first open is allowed and the second is over the limit.
        NewsSdk.getInstance().getConfig().getAdConfig().hourlyLimit = 1;
        YdNewsActivity article = openArticle();
        idle();
        assertNull(slot(article));
        assertFalse(article.isFinishing());
        // A second openArticle builds another MainActivity and opens the same headline. Over the
        // limit, the article screen is already finishing when it is returned.
        assertTrue(openArticle().isFinishing());
    }

    @Test
    public void aDislikeFromTheFeedIsReportedAndDropsTheArticle() {
        View portal = portal();
        // The feed's dislike control is a TextView showing ×.
        assertTrue(waitFor(() -> find(portal, "×") != null));
        find(portal, "×").performClick();
        // Robolectric records the latest popup window the application showed, and its content view
        // holds the reason buttons.
        View popup = shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
        popup.findViewById(com.mob.newssdk.R.id.reason1).performClick();
        popup.findViewById(com.mob.newssdk.R.id.reason6).performClick();
        popup.findViewById(com.mob.newssdk.R.id.btnOK).performClick();
        idle();
        // The article is dropped from the feed right away. The report is then polled for, since it
        // reaches the store asynchronously.
        assertNull(find(portal, "City opens new riverside park"));
        assertTrue(waitFor(() -> backend().store().newsReports.contains(Map.of("placement", "N1001", "stat", "[1, 6, 1]"))));
    }

    private static void layOut(View root) {
        // Measures and lays out root at exactly 1080 by 1920 pixels. It then advances the main
        // looper 100 ms so work posted during layout runs.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Goes to the Mine tab and back to the home tab, whose game page then shows again. */
    private static void backToHome(MainActivity main) {
        // Selects tab index 4 and then tab 0. Layout and idle follow each selection, so fragment
        // changes and their callbacks finish before the next tab is chosen.
        for (int tab : new int[]{4, 0}) {
            main.getBinding().tabLayout.getTabAt(tab).select();
            layOut(main.getWindow().getDecorView());
            idle();
        }
    }

    @Test
    public void theEntertainmentButtonSendsALoggedOutUserToLoginAndShowsTheGameWallOnceLoggedIn() {
        // Logged out, the button routes to the login screen instead of opening the game wall.
        home().getBinding().btnEntertainment.performClick();
        assertTrue(next() instanceof LoginActivity);

        String phone = newUser(0);
        logIn(phone, PASSWORD);
        // A new MainActivity is built after login, so its home tab starts with the session in
        // place.
        HomeFragment home = home();
        home.getBinding().btnEntertainment.performClick();
        View root = home.requireActivity().getWindow().getDecorView();
        // Layout is repeated on every poll. The wait passes once the game page exists and its web
        // fragment is added.
        assertTrue(waitFor(() -> {
            layOut(root);
            AppGameFragment game = page(home, AppGameFragment.class);
            return game != null && game.webFragment != null && game.webFragment.isAdded();
        }));
        AppGameFragment game = page(home, AppGameFragment.class);
        // The web fragment's view must sit directly inside the game page's own container.
        assertEquals(game.getView().findViewById(com.mob.gamesdk.R.id.by_app_game_container), game.webFragment.getView().getParent());
        assertEquals(View.GONE, game.errorView.getVisibility());
        assertEquals(UserSession.instance.getUserInfo().getUser().getId(), game.lastUserId);

        // The session ends: back on the wall, it says so; once the user logs in again, the wall shows, unhidden.
        UserSession.instance.clearSession();
        // The game page from before is kept and checked after each tab round trip.
        backToHome((MainActivity) home.requireActivity());
        assertEquals(View.VISIBLE, game.errorView.getVisibility());
        logIn(phone, PASSWORD);
        backToHome((MainActivity) home.requireActivity());
        assertEquals(UserSession.instance.getUserInfo().getUser().getId(), game.lastUserId);
        assertEquals(View.GONE, game.errorView.getVisibility());
    }
}
