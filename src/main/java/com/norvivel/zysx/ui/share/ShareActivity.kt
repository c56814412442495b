/*
 * Invite screen that draws the user's invitation link as a QR code and shows the invitation code
 * and nickname from UserSession. It also offers two actions: saving a snapshot of the share layout
 * as an image, and copying the code to the clipboard.
 */
package com.norvivel.zysx.ui.share

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.core.ClipboardUtils
import app.core.ImageLoader
import app.core.ImageSaver
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityShareBinding
import kotlinx.coroutines.launch
import session.UserSession
import util.DensityUtil
import app.core.ToastUtils as ToastUtil

@Route(path = "/app/share")
class ShareActivity : BaseActivity() {

    lateinit var binding: ActivityShareBinding

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_share)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        // The QR bitmap is 60dp square, converted to pixels for the current screen density.
        val bitmap = ImageLoader.createQrCode(
            UserSession.getUserInfo().invitation_link, DensityUtil.dp(60), DensityUtil.dp(60)
        )
        binding.ivCode.setImageBitmap(bitmap)
        val user = UserSession.getUserInfo().user
        val profile = user?.profile
        // A missing user, profile or code falls back to an empty string, so the labels show blank
        // text instead of failing.
        val inviteCode = profile?.invitation_code ?: ""
        binding.tvInviteCode.text = getString(R.string.invite_code_stub, inviteCode)
        binding.tvShareInviteCode.text = inviteCode
        binding.tvShareNickname.text = profile?.nickname ?: ""

    }

    private fun initListener() {
        binding.btnSavePoster.setOnClickListener {
            lifecycleScope.launch {
                // The lambda captures layoutShare as a bitmap, and because the coroutine runs in
                // lifecycleScope it is cancelled if the activity is destroyed.
                ImageSaver.saveWithPermission(this@ShareActivity) {
                    ImageLoader.captureView(binding.layoutShare)
                }
            }
        }

        binding.btnCopyInviteCode.setOnClickListener {
            // Reads the session again at tap time, with the same empty fallback as the label.
            val inviteCode = UserSession.getUserInfo().user?.profile?.invitation_code ?: ""
            ClipboardUtils.copyToClipboard(inviteCode, false)
            ToastUtil.show(R.string.copy_success)
        }
    }
}
