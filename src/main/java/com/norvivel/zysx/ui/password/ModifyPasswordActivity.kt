/*
 * Runs one screen that changes either the login password or the trade password, and the
 * `isLoginPassword` flag picks which one. The user first asks for an SMS code. A successful send
 * starts a 60-second countdown, and further requests are ignored until it ends. The modify button
 * checks the phone, code and password, then calls the view model. The results come back through
 * LiveData observers, which stop the button's loading state and, on success, either leave for the
 * main screen and clear the session or close the screen.
 */
package com.norvivel.zysx.ui.password

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityModifyPasswordBinding
import util.PhoneNumberValidator
import app.core.ToastUtils as ToastUtil
import util.onClick
import com.norvivel.zysx.viewmodel.UserViewModel
import session.UserSession
import app.router.AppRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/modifyPassword")
class ModifyPasswordActivity : BaseActivity() {
    companion object {
        /**
         * Countdown length in seconds; `countDown` ticks once per second from this value down to
         * 1.
         */
        const val MAX_DURATION = 60
    }

    lateinit var binding: ActivityModifyPasswordBinding

    private val userViewModel: UserViewModel by viewModels()

    // 是否正在倒计时
    private var countDowning: Boolean = false

    /**
     * Holds the running countdown so that a later successful send can cancel it before starting a
     * new one.
     */
    private var countJob: Job? = null

    @JvmField
    @Autowired
    var isLoginPassword: Boolean = false

    /**
     * The title depends on `isLoginPassword`, so the flag must already be set when this is called.
     */
    override fun initTitle(): TitleBean {
        return if (isLoginPassword) TitleBean(R.string.title_modify_login_password)
        else TitleBean(R.string.title_modify_deal_password)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyPasswordBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)

        initView()

        initListener()

        observeLiveData()
    }

    private fun initView() {
        // Only trade mode changes the hint; login mode keeps the layout's own hint.
        if (!isLoginPassword) {
            binding.etPassword.hint = getString(R.string.new_deal_password)
        }
    }

    private fun initListener() {
        binding.tvSendCode.onClick {
            sendSms()
        }

        binding.btnModify.setOnClickListener {
            if (isLoginPassword) modifyLoginPassword()
            else modifyTradePassword()
        }
    }

    private fun observeLiveData() {
        // Only a Success result starts the countdown, so a failed send leaves the code button
        // usable at once.
        userViewModel.smsLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    countDown()
                }
                else -> {}
            }
        }

        userViewModel.modifyLoginPasswordLiveData.observe(this) {
            // Loading is switched off before the result is checked, so the button unlocks on
            // failure as well.
            binding.btnModify.setLoading(false)
            when (it) {
                is ApiResult.Success -> {
                    ToastUtil.show(R.string.reset_success)
                    // After a login-password change, the app goes to the main screen and drops the
                    // stored session.
                    AppRouter.toMain()
                    UserSession.clearSession()
                }
                else -> {}
            }
        }

        userViewModel.modifyTradePasswordLiveData.observe(this) {
            binding.btnModify.setLoading(false)
            when (it) {
                is ApiResult.Success -> {
                    ToastUtil.show(R.string.reset_success)
                    // A trade-password change only closes this screen and keeps the session.
                    finish()
                }
                else -> {}
            }
        }
    }

    private fun sendSms() {
        // While the countdown runs, a tap on the code button does nothing.
        if (countDowning) return
        val phone = binding.etPhoneNum.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtil.show(R.string.please_input_phone_num)
            return
        }

        // The SMS type passed on is 4 in login mode and 5 in trade mode.
        val type = if (isLoginPassword) 4 else 5
        userViewModel.sendSms(type, phone)
    }

    private fun countDown() {
        countJob?.cancel()
        countJob = lifecycleScope.launch {
            (MAX_DURATION downTo 1).forEach {
                binding.tvSendCode.text = getString(R.string.second_stub, it)
                countDowning = true
                delay(1000)
            }
            // This is reached only when the loop runs to the end; a cancelled job skips it.
            countDowning = false
            binding.tvSendCode.text = getString(R.string.send_verification_code)
        }
    }

    /**
     * 修改登录密码
     */
    private fun modifyLoginPassword() {
        // The phone is checked here but not sent; only the code and the new password go to the
        // view model.
        val phone = binding.etPhoneNum.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtil.show(R.string.please_input_phone_num)
            return
        }
        if (!PhoneNumberValidator.isValid(phone)) {
            ToastUtil.show(R.string.please_input_current_phone_num)
            return
        }
        val code = binding.etCode.text.toString().trim()
        if (code.isEmpty()) {
            ToastUtil.show(R.string.please_input_code)
            return
        }
        val password = binding.etPassword.text.toString().trim()
        if (password.isEmpty()) {
            ToastUtil.show(R.string.please_input_login_password)
            return
        }
        // A 7-character password is rejected here and an 8-character one passes.
        if (password.length < 8) {
            ToastUtil.show(R.string.login_password_length_must_greater_than_8)
            return
        }
        // Loading is switched off again in the `modifyLoginPasswordLiveData` observer.
        binding.btnModify.setLoading(true)
        userViewModel.modifyLoginPassword(code, password)
    }

    /**
     * 修改交易密码
     */
    private fun modifyTradePassword() {
        val phone = binding.etPhoneNum.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtil.show(R.string.please_input_phone_num)
            return
        }
        if (!PhoneNumberValidator.isValid(phone)) {
            ToastUtil.show(R.string.please_input_current_phone_num)
            return
        }
        val code = binding.etCode.text.toString().trim()
        if (code.isEmpty()) {
            ToastUtil.show(R.string.please_input_code)
            return
        }
        val password = binding.etPassword.text.toString().trim()
        if (password.isEmpty()) {
            ToastUtil.show(R.string.please_input_deal_password)
            return
        }
        // The length must be exactly 6, so both 5 and 7 characters are rejected; the characters
        // themselves are not checked.
        if (password.length != 6) {
            ToastUtil.show(R.string.deal_password_length_must_be_6)
            return
        }
        binding.btnModify.setLoading(true)
        userViewModel.modifyTradePassword(code, password)
    }

}
