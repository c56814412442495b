/*
 * Offers two verification steps. The primary step asks UserViewModel to raise the level to 2. The
 * advanced face step needs the primary level, a confirmed fee dialog and a successful payment
 * before it routes to the auth screen. Button states are read from UserSession on every onResume,
 * and the primary button is also refreshed when vLevelLiveData emits. The advanced flow runs in a
 * single job that each tap replaces.
 */
package com.norvivel.zysx.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityAuthCenterBinding
import com.norvivel.zysx.viewmodel.AuthViewModel
import com.norvivel.zysx.viewmodel.UserViewModel
import dialog.TipDialogs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.router.AppRouter
import session.UserSession
import app.core.ToastUtils as ToastUtil
import util.onClick
import kotlin.coroutines.resume

@Route(path = "/app/authCenter")
class AuthCenterActivity : BaseActivity() {

    lateinit var binding: ActivityAuthCenterBinding

    var job: Job? = null
    private val authViewModel by viewModels<AuthViewModel>()
    private val userViewModel by viewModels<UserViewModel>()


    /**
     * A level above 1 counts as primary done, so the value 2 set by primaryAuth meets it.
     */
    private val hasPrimaryAuth
        get() = UserSession.authLevel > 1

    //等级一认证
    private fun primaryAuth() {
        userViewModel.updateVLevel(2)
    }

    //进阶认证
    private fun advancedAuth(block: () -> Unit) {
        // Without the primary level, no dialog or payment is started.
        if (!hasPrimaryAuth) {
            ToastUtil.show(R.string.please_primary_auth_first)
            return
        }

        // Replacing the job means only the latest tap's flow can reach block.
        job?.cancel()
        job = lifecycleScope.launch {
            pay1Gs().also {
                if (it) {
                    block()
                }
            }
        }
    }


    //确认弹窗后支付认证费用
    private suspend fun pay1Gs(): Boolean {
        // Payment is requested only after the user confirms; otherwise the result is false and
        // block is skipped.
        if (suspendShowDialog()) {
            return authViewModel.suspendPay1Gs()
        }
        return false
    }

    /**
     * Suspends until the confirm listener resumes with true. Nothing here resumes with false, so a
     * dialog closed without confirming leaves the coroutine suspended until its job is cancelled.
     */
    private suspend fun suspendShowDialog() = suspendCancellableCoroutine<Boolean> { cont ->
        TipDialogs.show(this) {
            setTitleRes(R.string.auth_fee)
            setContentRes(R.string.auth_pay_desc)
            setConfirmListener {
                cont.resume(true)
            }
        }
    }

    private fun initListener() {
        binding.tvAuthPrimary.onClick {
            primaryAuth()
        }

        binding.tvAuthFace.onClick {
            advancedAuth {
                AppRouter.toAuth()
            }
        }
    }

    private fun observeLiveData() {
        // The emitted value is ignored and the session level is reread, so the button reflects
        // UserSession.
        userViewModel.vLevelLiveData.observe(this) {
            binding.tvAuthPrimary.setBtnState(UserSession.authLevel > 1)
        }
    }


    private fun setBtnState() {
        binding.tvAuthPrimary.setBtnState(UserSession.authLevel > 1)
        binding.tvAuthFace.setBtnState(UserSession.faceAuthed)
    }

    /**
     * The button is always made visible. A true flag disables it with the grey "has authed" style;
     * a false flag enables it with the "auth right now" style.
     */
    private fun TextView.setBtnState(flag: Boolean) {
        visibility = View.VISIBLE
        if (flag) {
            isEnabled = false
            text = getString(R.string.has_authed)
            setBackgroundResource(R.drawable.shape_9e_25)
        } else {
            isEnabled = true
            text = getString(R.string.auth_right_now)
            setBackgroundResource(R.drawable.shape_f44236_25)
        }
    }


    override fun initTitle() = TitleBean(R.string.title_auth_center)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthCenterBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)

        initListener()
        observeLiveData()
    }

    /**
     * Refreshing on resume picks up faceAuthed after AuthActivity sets it, finishes, and returns
     * here.
     */
    override fun onResume() {
        super.onResume()
        setBtnState()
    }
}
