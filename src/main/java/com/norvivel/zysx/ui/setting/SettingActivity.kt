/*
 * Settings screen that shows the version name and wires each row to its action. A tap on the
 * version row asks AppViewModel for the latest version. The answer arrives later through
 * updateLiveData, whose observer shows a toast when the app is current. Otherwise it resolves the
 * download URL on an IO coroutine and opens UpdateDialog on the main thread.
 */
package com.norvivel.zysx.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.AppInfo
import app.core.UrlValidator
import app.router.AppRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivitySettingBinding
import com.norvivel.zysx.dialog.LanguageDialog
import com.norvivel.zysx.dialog.UpdateDialog
import com.norvivel.zysx.viewmodel.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.UserSession
import app.core.ToastUtils as ToastUtil

@Route(path = "/app/setting")
class SettingActivity : BaseActivity() {

    lateinit var binding: ActivitySettingBinding
    private val appViewModel: AppViewModel by viewModels()

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_setting)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // decorView only supplies layout parameters here; attachToRoot is false, so setContentView
        // is what puts the view on screen.
        binding = ActivitySettingBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        
        initView()
        initListener()
        observeLiveData()
    }

    private fun initView() {
        binding.tvAppVersion.text = AppInfo.getVersionName()
    }
    private fun logout() {
        // Clears the stored session and closes this screen; no other screen is opened here.
        UserSession.clearSession()
        finish()
    }

    private fun observeLiveData() {
        // The observer is bound to this activity's lifecycle, so it stops receiving values once
        // the activity is destroyed; a null value shows nothing.
        appViewModel.updateLiveData.observe(this) { bean ->
            if (bean == null) return@observe

            if (AppInfo.isUpdateAvailable(bean)) {
                // 需要更新，弹出更新对话框
                lifecycleScope.launch(Dispatchers.IO) {
                    // The resolved URL is written back into the same bean that the dialog
                    // receives; if it comes back empty, neither the dialog nor the toast appears.
                    bean.android_url = UrlValidator.resolveUrl(bean.android_url)
                    if (bean.android_url.isNotEmpty()) {
                        // Dialogs must be shown on the main thread, so the call switches back from
                        // IO here.
                        withContext(Dispatchers.Main) {
                            UpdateDialog.show(this@SettingActivity, bean)
                        }
                    }
                }
            } else {
                // 已是最新版本
                ToastUtil.show(R.string.is_latest_version)
            }

        }
    }

    private fun initListener() {
        binding.layoutAppVersion.setOnClickListener {
            update()
        }
        binding.tvNotice.setOnClickListener { AppRouter.toNoticeSetting() }
        binding.tvClearCache.setOnClickListener {
            // 显示已清理提示
            ToastUtil.show(R.string.has_cleared)
        }
        binding.tvLanguage.setOnClickListener { LanguageDialog.Companion().show(this) }
        binding.tvAboutUs.setOnClickListener { AppRouter.toAboutUs() }
        binding.tvLogout.setOnClickListener {
            logout()
        }
    }

    private fun update() {
        // The result comes back through updateLiveData, handled in observeLiveData.
        appViewModel.getAppVersion()
    }
}
