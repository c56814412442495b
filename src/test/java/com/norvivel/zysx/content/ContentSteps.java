package com.norvivel.zysx.content;

import static com.norvivel.zysx.AppTestSupport.settle;
import static com.norvivel.zysx.AppTestSupport.followNext;
import static com.norvivel.zysx.AppTestSupport.idle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.main.MainActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import stubs.server.Store;

/** Steps the content tests share: Alice's login, the main screen, the screen opened last and the server's data. */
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

    /** Alice, a seed user, logs in through the login screen. */
    static void logIn() {
        AppTestSupport.logIn("13800000001", "password1");
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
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
