/*
 * Tests the settings area for a logged-in user: app version and the update dialog, the about
 * page's privacy link, and switching language with a restart. It also covers the notice and voice
 * screens, whose switches change the server account, the session and the music volume. setUp
 * creates and logs in a new account, leaving its main screen in main for each test. Dialogs shown
 * as fragments are found through shownFragment.
 */
package com.norvivel.zysx.profile;

import static com.norvivel.zysx.AppTestSupport.app;
import static com.norvivel.zysx.AppTestSupport.backend;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.profile.ProfileTestSupport.later;
import static com.norvivel.zysx.profile.ProfileTestSupport.login;
import static com.norvivel.zysx.AppTestSupport.newUser;
import static com.norvivel.zysx.AppTestSupport.next;
import static com.norvivel.zysx.AppTestSupport.shown;
import static com.norvivel.zysx.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.dialog.LanguageDialog;
import com.norvivel.zysx.dialog.UpdateDialog;
import com.norvivel.zysx.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.router.AppRouter;
import session.UserSession;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private String phone;
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
        phone = newUser("A10001");
        main = login(phone);
    }

    /**
     * Returns the first fragment of the given type in the activity's manager. If there is none it
     * throws an AssertionError naming the type, so a missing dialog fails clearly rather than as a
     * null.
     */
    private static <T extends Fragment> T shownFragment(Activity screen, Class<T> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void settingsShowTheVersionOfferTheUpdateOpenAboutUsAndSwitchTheLanguage() {
        main.findViewById(R.id.iv_setting).performClick();
        Activity setting = next();
        assertEquals("1.0.0", shown(setting, R.id.tv_app_version));
        setting.findViewById(R.id.layout_app_version).performClick();
        idle();
        shownFragment(setting, UpdateDialog.class);

        setting.findViewById(R.id.tv_about_us).performClick();
        Activity about = next();
        about.findViewById(R.id.tv_privacy_policy).performClick();
        idle();
        Intent web = shadowOf(app()).getNextStartedActivity();
        // The privacy policy opens in the app's web screen, which receives its page through the
        // url extra.
        assertEquals("https://docs.sample.example/privacy-policy.html", web.getStringExtra("url"));

        setting.findViewById(R.id.tv_language).performClick();
        idle();
        // Choosing Simplified Chinese restarts into a new MainActivity. Both its resources and the
        // application's then use the zh locale, and the home tab text is shown in Chinese.
        shownFragment(setting, LanguageDialog.class).getBinding().tvSimpleChinese.performClick();
        Activity restarted = next();
        assertTrue(restarted instanceof MainActivity);
        assertEquals("zh", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("zh", app().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("首页", shown(restarted, R.id.text));
    }

    @Test
    public void noticeSwitchAndVoiceChecksOpenAndCloseEverything() throws Exception {
        Store.Account account = backend().store().account(phone);
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // Music volume starts at zero; the one-key switch later raises it to half the maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        main.findViewById(R.id.iv_setting).performClick();
        next().findViewById(R.id.tv_notice).performClick();
        Activity notice = next();
        notice.findViewById(R.id.iv_notice_state).performClick();
        idle();
        // Turning notices off reaches both the server account and the session, and the icon
        // switches to the off drawable.
        assertFalse(account.allow_notice);
        assertFalse(UserSession.instance.getAllowNotice());
        assertEquals(R.mipmap.ic_notice_off, shadowOf(((android.widget.ImageView) notice.findViewById(R.id.iv_notice_state))
                .getDrawable()).getCreatedFromResId());

        notice.findViewById(R.id.tv_transfer_reminder).performClick();
        Activity voice = next();
        // The check counts two faults to fix. The system notice shows as not open while voice
        // reminding still shows as open.
        assertEquals(app().getString(R.string.voice_error_to_fix, 2), shown(voice, R.id.tv_check_result));
        assertEquals(text(R.string.not_open), shown(voice, R.id.tv_state_system_notice));
        assertEquals(text(R.string.has_open), shown(voice, R.id.tv_state_voice_remind));
        voice.findViewById(R.id.tv_switch).performClick();
        idle();
        // One-key open turns both notices and voice on at the server. It sets the music volume to
        // half the maximum by integer division, for example 7 for a maximum of 15.
        assertTrue(account.allow_notice && account.voice_notice);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(text(R.string.has_open), shown(voice, R.id.tv_check_result));
        assertEquals(text(R.string.one_key_close), shown(voice, R.id.tv_switch));

        // The wait lets the click guard's delay pass, so the second switch click, now one-key
        // close, is not dropped.
        later();
        voice.findViewById(R.id.tv_switch).performClick();
        idle();
        // Closing clears both flags, and the check goes back to reporting two faults.
        assertFalse(account.allow_notice || account.voice_notice);
        assertEquals(text(R.string.not_open), shown(voice, R.id.tv_state_voice_remind));
        assertEquals(app().getString(R.string.voice_error_to_fix, 2), shown(voice, R.id.tv_check_result));
    }

    @Test
    public void aFailedVoiceRequestStillRechecks() {
        ((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        AppRouter.instance.toVoiceSetting();
        Activity voice = next();
        assertEquals(text(R.string.one_key_close), shown(voice, R.id.tv_switch));
        // An invalid token makes the switch request fail. The screen still re-reads the states,
        // showing both as not open and offering one-key open again.
        UserSession.instance.saveToken("expired");
        voice.findViewById(R.id.tv_switch).performClick();
        idle();
        assertEquals(text(R.string.not_open), shown(voice, R.id.tv_state_voice_remind));
        assertEquals(text(R.string.not_open), shown(voice, R.id.tv_state_system_notice));
        assertEquals(text(R.string.one_key_open), shown(voice, R.id.tv_switch));
    }
}
