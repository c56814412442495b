package com.norvivel.zysx.account;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;

import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.bean.ApiResult;
import com.norvivel.zysx.bean.CaptchaBean;
import com.norvivel.zysx.ui.login.LoginActivity;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.mine.MineFragment;
import com.norvivel.zysx.viewmodel.UserViewModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.router.AppRouter;

/** Steps the account tests share: the main screen's Mine tab, the login screen, toasts and codes. */
final class AccountSteps {
    private AccountSteps() {
    }

    static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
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

    /** The screen the app opened last, once the routing (its interceptors run off the main thread) is done. */
    static android.app.Activity next() {
        idle();
        return AppTestSupport.followNext();
    }

    /** Logs in through the login screen, as the user does. */
    static LoginActivity logIn(String phone, String password) {
        AppRouter.instance.toLogin();
        LoginActivity login = (LoginActivity) next();
        login.getBinding().etPhoneNum.setText(phone);
        login.getBinding().etPassword.setText(password);
        login.getBinding().btnLogin.performClick();
        idle();
        return login;
    }

    /** The text of the last toast (the app's toasts show their text in their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    static String text(int id) {
        return AppTestSupport.app().getString(id);
    }

    /** The id of the captcha the screen shows. */
    @SuppressWarnings("unchecked")
    static String captchaId(ViewModelStoreOwner screen) {
        ApiResult<CaptchaBean> shown = new ViewModelProvider(screen).get(UserViewModel.class).getCaptchaLiveData().getValue();
        return ((ApiResult.Success<CaptchaBean>) shown).getData().getId();
    }

    /** The answer to the captcha the screen shows, read from the server. */
    static String captchaAnswer(ViewModelStoreOwner screen) {
        return backend().captchaAnswer(captchaId(screen));
    }
}
