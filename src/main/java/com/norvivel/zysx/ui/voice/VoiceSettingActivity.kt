/*
 * Shows a settings screen that checks four conditions and lets the user switch them on or off with
 * one button. The four are the session's voice reminder flag, its notice flag, the device
 * notification state and the current volume. checkState draws each row as open or not open and
 * counts the failures in fixSize. It runs on every resume and after each server update. The switch
 * button reads fixSize: quickOpen fixes whatever it can, and quickClose turns off only the two
 * session flags. Both send their updates through coroutines that write the returned value to
 * UserSession and then redraw.
 */
package com.norvivel.zysx.ui.voice

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivityVoiceSettingBinding
import com.norvivel.zysx.viewmodel.AppViewModel
import notice.NotificationSetting
import session.UserSession
import util.AudioHelper
import app.core.StatusBarHelper
import util.onClick
import kotlinx.coroutines.launch

@Route(path = "/app/voiceSetting")
class VoiceSettingActivity : BaseActivity() {

    lateinit var binding: ActivityVoiceSettingBinding

    /**
     * Number of failed checks from the last checkState run, from 0 to 4. The switch button uses it
     * to choose between opening and closing.
     */
    var fixSize = 0
    private val appViewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoiceSettingBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        StatusBarHelper.instance.resetStatusBarColor(this)
        StatusBarHelper.instance.setFullscreenLayout(this)

        initListener()
    }

    override fun onResume() {
        super.onResume()

        // Re-reads every condition each time the screen comes back to the foreground, so the rows
        // match the current device and session state.
        checkState()
    }

    private fun checkState() {
        // Reset before counting. Each failed check below adds one.
        fixSize = 0
        if (UserSession.getAllowVoiceNotice()) {
            binding.tvStateVoiceRemind.text = getString(R.string.has_open)
            binding.tvStateVoiceRemind.setTextColor(ContextCompat.getColor(this, R.color._54a958))
            binding.ivStateVoiceRemind.setImageResource(R.mipmap.ic_voice_checked)
        } else {
            binding.tvStateVoiceRemind.text = getString(R.string.not_open)
            binding.tvStateVoiceRemind.setTextColor(ContextCompat.getColor(this, R.color.f44236))
            binding.ivStateVoiceRemind.setImageResource(R.mipmap.ic_voice_unchecked)
            ++fixSize
        }

        if (UserSession.getAllowNotice()) {
            binding.tvStateSystemNotice.text = getString(R.string.has_open)
            binding.tvStateSystemNotice.setTextColor(ContextCompat.getColor(this, R.color._54a958))
            binding.ivStateSystemNotice.setImageResource(R.mipmap.ic_voice_checked)
        } else {
            binding.tvStateSystemNotice.text = getString(R.string.not_open)
            binding.tvStateSystemNotice.setTextColor(ContextCompat.getColor(this, R.color.f44236))
            binding.ivStateSystemNotice.setImageResource(R.mipmap.ic_voice_unchecked)
            ++fixSize
        }

        if (NotificationSetting.isNoticeOn()) {
            binding.tvStateNotice.text = getString(R.string.has_open)
            binding.tvStateNotice.setTextColor(ContextCompat.getColor(this, R.color._54a958))
            binding.ivStateNotice.setImageResource(R.mipmap.ic_voice_checked)
        } else {
            binding.tvStateNotice.text = getString(R.string.not_open)
            binding.tvStateNotice.setTextColor(ContextCompat.getColor(this, R.color.f44236))
            binding.ivStateNotice.setImageResource(R.mipmap.ic_voice_unchecked)
            ++fixSize
        }

        // Only a volume of exactly zero counts as a failure. Any non-zero level passes.
        if (AudioHelper.getVolume() != 0) {
            binding.tvStateMute.text = getString(R.string.has_open)
            binding.tvStateMute.setTextColor(ContextCompat.getColor(this, R.color._54a958))
            binding.ivStateMute.setImageResource(R.mipmap.ic_voice_checked)
        } else {
            binding.tvStateMute.text = getString(R.string.not_open)
            binding.tvStateMute.setTextColor(ContextCompat.getColor(this, R.color.f44236))
            binding.ivStateMute.setImageResource(R.mipmap.ic_voice_unchecked)
            ++fixSize
        }

        // Example: with notifications off and the volume at 0, fixSize is 2. The result text
        // formats the number 2, and the button offers to open everything.
        if (fixSize > 0) {
            binding.tvSwitch.text = getString(R.string.one_key_open)
            binding.tvCheckResult.text = getString(R.string.voice_error_to_fix, fixSize)
            binding.ivResult.setImageResource(R.mipmap.ic_voice_error)
        } else {
            binding.tvSwitch.text = getString(R.string.one_key_close)
            binding.tvCheckResult.text = getString(R.string.has_open)
            binding.ivResult.setImageResource(R.mipmap.ic_voice_success)
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvSwitch.onClick {
            // Uses the count from the most recent checkState, so the action always matches the
            // label currently shown on the button.
            if (fixSize > 0) {
                quickOpen()
            } else {
                quickClose()
            }
        }
    }

    /**
     * Leaves the device notification state and the volume unchanged. After this runs, at least the
     * two session flags fail, so fixSize is at least 2.
     */
    private fun quickClose() {
        setAllowNotice(false)
        setAllowVoiceNotice(false)
    }

    /**
     * 开启
     */
    private fun quickOpen() {
        if (NotificationSetting.isNoticeOn().not()) {
            NotificationSetting.enableNotice()
        }

        // Changes the volume only when it is zero, setting it to half the maximum by integer
        // division. A maximum of 15 gives 7.
        if (AudioHelper.getVolume() == 0) {
            AudioHelper.setVolume(AudioHelper.getMaxVolume() / 2)
        }

        setAllowNotice(true)
        setAllowVoiceNotice(true)
    }

    private fun setAllowNotice(allow: Boolean) {
        lifecycleScope.launch {
            // Saves the value the view model returns, not the requested one, so the session
            // follows that result. The two launches redraw independently and may finish in either
            // order.
            val result = appViewModel.suspendSetAllowNotice(allow)
            UserSession.setAllowNotice(result)
            checkState()
        }
    }

    private fun setAllowVoiceNotice(allow: Boolean) {
        lifecycleScope.launch {
            val result = appViewModel.suspendSetAllowVoiceNotice(allow)
            UserSession.setAllowVoiceNotice(result)
            checkState()
        }
    }
}
