/*
 * Helpers shared by the account tests. One starts the main screen and runs its pending work.
 * Another reads the id of the captcha the screen shows from the screen's own UserViewModel, and a
 * third asks the backend for that captcha's answer. The last lays out a screen and walks its view
 * tree, reporting text and image views that show nothing or have no size. The captcha helpers need
 * the screen to have already loaded a captcha successfully.
 */
package com.norvivel.zysx.account;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norvivel.zysx.bean.ApiResult;
import com.norvivel.zysx.bean.CaptchaBean;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.viewmodel.UserViewModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Steps the account tests share: the main screen and the captcha a screen shows. */
final class AccountSteps {
    private AccountSteps() {
    }

    static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main;
    }

    /** The id of the captcha the screen shows. */
    @SuppressWarnings("unchecked")
    static String captchaId(ViewModelStoreOwner screen) {
        // A ViewModelProvider built on the screen's own owner hands back the UserViewModel the
        // screen itself uses, so this reads the captcha that is actually on display.
        ApiResult<CaptchaBean> shown = new ViewModelProvider(screen).get(UserViewModel.class).getCaptchaLiveData().getValue();
        // The cast assumes the last result was a success. A failure result throws
        // ClassCastException, and a missing value gets through the cast but then fails on getData
        // with NullPointerException.
        return ((ApiResult.Success<CaptchaBean>) shown).getData().getId();
    }

    /** The answer to the captcha the screen shows, read from the server. */
    static String captchaAnswer(ViewModelStoreOwner screen) {
        return backend().captchaAnswer(captchaId(screen));
    }

    /** The shown texts and pictures that give the user nothing to read or tap: no word, no picture or no size. */
    static List<String> blankControls(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Measures and lays out the tree at a fixed 1080 by 1920. Without a layout pass every view
        // would report zero width and height and would be reported as blank.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> blank = new ArrayList<>();
        collectBlank(root, blank);
        return blank;
    }

    private static void collectBlank(View view, List<String> blank) {
        // isShown is also false when any ancestor is hidden, so returning here skips a hidden view
        // together with its whole subtree.
        if (!view.isShown()) return;
        // A TextView (which covers inputs and buttons) is empty only when both its text and its
        // hint are empty, so an input with a hint passes. An ImageView is empty when it has no
        // drawable, and no other kind of view is ever empty.
        boolean empty = view instanceof TextView
                ? ((TextView) view).getText().length() == 0 && TextUtils.isEmpty(((TextView) view).getHint())
                : view instanceof ImageView && ((ImageView) view).getDrawable() == null;
        boolean control = view instanceof TextView || view instanceof ImageView;
        // The zero-size check applies only to text and image views. A container of zero size is
        // not reported itself, but its children are still walked.
        if (empty || control && (view.getWidth() == 0 || view.getHeight() == 0)) {
            // A view with an id is reported by its resource entry name, for example "tv_title". A
            // view without an id is reported by its toString.
            blank.add(view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectBlank(((ViewGroup) view).getChildAt(i), blank);
        }
    }
}
