package com.norvivel.zysx.account;

import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norvivel.zysx.bean.ApiResult;
import com.norvivel.zysx.bean.CaptchaBean;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.viewmodel.UserViewModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
        ApiResult<CaptchaBean> shown = new ViewModelProvider(screen).get(UserViewModel.class).getCaptchaLiveData().getValue();
        return ((ApiResult.Success<CaptchaBean>) shown).getData().getId();
    }

    /** The answer to the captcha the screen shows, read from the server. */
    static String captchaAnswer(ViewModelStoreOwner screen) {
        return backend().captchaAnswer(captchaId(screen));
    }
}
