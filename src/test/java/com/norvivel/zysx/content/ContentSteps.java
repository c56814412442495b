package com.norvivel.zysx.content;

import static com.norvivel.zysx.AppTestSupport.followNext;
import static com.norvivel.zysx.AppTestSupport.idle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.login.LoginActivity;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.mine.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import app.router.AppRouter;
import stubs.server.Store;

/** Steps the content tests share: login, the main tabs, the screen opened last, toasts and the server's data. */
final class ContentSteps {
    private ContentSteps() {
    }

    /** The screen opened last, once its delayed work (the lists' refresh animation) has run. */
    static Activity next() {
        idle();
        Activity next = followNext();
        settle();
        return next;
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        idle();
    }

    static void logIn() {
        AppRouter.instance.toLogin();
        LoginActivity login = (LoginActivity) next();
        login.getBinding().etPhoneNum.setText("13800000001");
        login.getBinding().etPassword.setText("password1");
        login.getBinding().btnLogin.performClick();
        idle();
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static MineFragment mineTab(MainActivity main) {
        main.getBinding().tabLayout.getTabAt(4).select();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    static String text(int id, Object... args) {
        return AppTestSupport.app().getString(id, args);
    }

    static WebView webView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A package-private part of the server's state (its seed data or its files), as the server keeps it. */
    @SuppressWarnings("unchecked")
    static <T> T serverPart(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Object seed() {
        Store store = AppTestSupport.backend().store();
        return serverPart(store, "seed");
    }
}
