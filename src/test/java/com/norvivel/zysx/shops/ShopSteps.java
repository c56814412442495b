package com.norvivel.zysx.shops;

import static com.norvivel.zysx.AppTestSupport.PASSWORD;
import static com.norvivel.zysx.AppTestSupport.logIn;
import static com.norvivel.zysx.AppTestSupport.newUser;
import static com.norvivel.zysx.AppTestSupport.settle;
import static com.norvivel.zysx.AppTestSupport.idle;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

/** Steps the shop tests share: a new account logged in through the login screen, the next screen, rows and picks. */
final class ShopSteps {
    private ShopSteps() {
    }

    /** Registers a new phone over the API (setup) and logs it in through the real login screen. */
    static void newUserLoggedIn() {
        logIn(newUser("A10001"), PASSWORD);
    }

    /** The screen the app opened last, started as Android would, once its delayed work (a list's refresh animation) has run. */
    static Activity next() {
        idle();
        Activity next = AppTestSupport.followNext();
        settle();
        return next;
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

}
