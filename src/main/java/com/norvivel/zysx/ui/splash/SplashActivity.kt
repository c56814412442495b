/*
 * Runs the launch screen: it inflates the layout, marks the router as logged in, then in a
 * coroutine waits for a runtime permission request before asking AdManager to show a splash ad
 * into binding.container. Leaving the screen goes through toMain, which opens WelcomeActivity on
 * the first launch (tracked by a stored preference) and MainActivity after that, then finishes.
 * toMain can be reached from three places: an ad close, an ad error, or a resume after a pause.
 * The paused flag is shared between the lifecycle callbacks and AdCallback and decides which of
 * these paths moves the user on.
 */
package com.norvivel.zysx.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.core.PreferenceProperty
import app.core.StatusBarHelper
import app.router.AppRouter
import settings.AdManager
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivitySplashBinding
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.welcome.WelcomeActivity
import kotlinx.coroutines.launch
import permission.awaitPermissions

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by onPause and cleared before the ad is requested and at the end of onResume. It is read
     * by onResume and by AdCallback.onAdClose.
     */
    private var paused = false

    /**
     * Stored through PreferenceProperty under "has_show_welcome" and defaults to false. toMain
     * sets it once, so the welcome screen is shown only on the first launch.
     */
    private var hasShowWelcome by PreferenceProperty("has_show_welcome", false)

    /**
     * When false, onPause and onResume skip all pause tracking.
     */
    private var isAgreePolicy = true

    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        StatusBarHelper.instance.enableDisplayCutout(this)

        AppRouter.setLoggedIn(true)

        // Runs in lifecycleScope, so the permission wait and the ad request are cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            loadSplashAd()
        }
    }

    // 获取开屏广告并尝试显示
    private suspend fun loadSplashAd() {
        val permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Suspends until the permission request finishes. The ad is requested next whatever the
        // outcome is.
        awaitPermissions(this, permissions)
        // Resets the flag before the ad starts, so only a pause that happens during the ad affects
        // onAdClose and onResume.
        paused = false
        // Uses placement "s1" and 5000 as the timeout argument. The callback keeps a reference to
        // this activity and turns a close or an error into a call to toMain.
        AdManager.getInstance().showSplashAd(this, "s1", binding.container, 5000, AdCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        if (!isAgreePolicy) return
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (!isAgreePolicy) return
        // A pause followed by a resume, for example after leaving through the ad, moves straight
        // on instead of waiting for an ad close.
        if (paused) {
            toMain()
        }
        paused = false
    }

    internal fun toMain() {
        // Several callers can reach this method. Once finish() has run, later calls return here,
        // so no second activity is started.
        if (isDestroyed || isFinishing) return
        if (hasShowWelcome) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            // The flag is set before starting WelcomeActivity, so every later launch goes to
            // MainActivity.
            hasShowWelcome = true
            startActivity(Intent(this, WelcomeActivity::class.java))
        }
        finish()
    }

    // 广告回调处理
    class AdCallback(
        private val activity: SplashActivity
    ) : AdManager.AdListener {

        override fun onAdShow(logId: String?) {

        }

        /**
         * While paused, the close is ignored and the next onResume calls toMain instead.
         */
        override fun onAdClose(logId: String?) {
            if (activity.paused) {
                return
            }
            // 广告关闭后进入主页
            activity.toMain()
        }

        override fun onAdClick(logId: String?) {

        }

        /**
         * A failed splash ad still moves the user on, so the screen never stays stuck.
         */
        override fun onError(logId: String?, code: Int, message: String?) {
            // 开屏广告加载失败时进入主页
            activity.toMain()
        }

        override fun onAdLoad(logId: String?) {

        }
    }
}
