/*
 * Runs the phone-based password reset screen: an image captcha loads on open, the phone number
 * plus typed captcha text request an SMS code, and the phone, new password and SMS code then reset
 * the password. Each request goes through UserViewModel, and its result comes back through
 * LiveData observed in observeLiveData. captchaBean links the steps: it is filled only by a
 * successful captcha response, and both sendSms and resetPassword refuse to proceed without it. A
 * successful SMS send starts a 60-second countdown that blocks resending; a successful reset shows
 * a toast and closes the screen.
 */
package com.norvivel.zysx.ui.password

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.CaptchaBean
import com.norvivel.zysx.databinding.ActivityForgetPasswordBinding
import com.norvivel.zysx.viewmodel.UserViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.PhoneNumberValidator
import util.onClick as click
import ext.ContextExt.getColorCompat
import util.toastShort as toast

@Route(path = "/app/forgetPassword")
class ForgetPasswordActivity : BaseActivity() {

    lateinit var binding: ActivityForgetPasswordBinding
    private val userViewModel: UserViewModel by viewModels()
    private var countJob: Job? = null
    /**
     * True while the SMS countdown runs; sendSms returns at once so repeated taps cannot send
     * again.
     */
    private var countDowning = false
    private var captchaJob: Job? = null
    /**
     * Holds the last captcha that loaded with a non-empty image; its id goes with the SMS request.
     */
    private var captchaBean: CaptchaBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initStatusBar()
        initListener()
        initData()
        observeLiveData()
    }

    private fun initStatusBar() {
        window.statusBarColor = getColorCompat(this, R.color.f6)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.viewVerificationCode.setOnClickListener {
            getCaptcha()
        }
        binding.btnSendSms.click {
            sendSms()
        }
        binding.btnResetPassword.setOnClickListener {
            resetPassword()
        }
    }

    private fun initData() {
        getCaptcha()
    }

    private fun getCaptcha() {
        // Cancels any earlier captcha request first, so repeated refresh taps leave at most one
        // running.
        captchaJob?.cancel()
        captchaJob = userViewModel.getCaptcha()
        binding.viewVerificationCode.setLoading(true)
    }

    private fun observeLiveData() {
        userViewModel.captchaLiveData.observe(this) {
            var success = false
            if (it is ApiResult.Success) {
                if (it.data?.base64_image.isNullOrEmpty().not()) {
                    // Strips the data-URI prefix so setImage receives only the base64 payload; the
                    // emptiness check above keeps the non-null assertion from failing.
                    val imgUrl = it.data?.base64_image?.replace("data:image/png;base64,", "")!!
                    binding.viewVerificationCode.setImage(imgUrl)
                    captchaBean = it.data
                    success = true
                }
            }
            // A Success with no image counts as a failure and offers retry; other result states
            // leave the view as it is.
            if (!success && (it is ApiResult.Success || it is ApiResult.Error)) {
                binding.viewVerificationCode.showRetry()
            }
        }
        userViewModel.smsLiveData.observe(this) {
            if (it is ApiResult.Success) {
                countDown()
            }
        }
        userViewModel.forgetPasswordLiveData.observe(this) {
            // Loading is cleared on every result, errors included, so the button works again after
            // a failed reset.
            binding.btnResetPassword.setLoading(false)
            if (it is ApiResult.Success) {
                toast(R.string.reset_success)
                finish()
            }
        }
    }

    private fun countDown() {
        // A new successful send restarts the countdown from 60 instead of running two at once.
        countJob?.cancel()
        countJob = lifecycleScope.launch {
            // it runs 0..59, so the label reads 60, 59 … 1 at one-second steps before the send
            // label returns; lifecycleScope stops the loop if the activity is destroyed.
            repeat(60) {
                val second = 60 - it
                binding.btnSendSms.text = getString(R.string.second_stub, second)
                countDowning = true
                delay(1000)
            }
            countDowning = false
            binding.btnSendSms.text = getString(R.string.send_sms)
        }
    }

    private fun sendSms() {
        if (countDowning) {
            return
        }
        val phoneNum = binding.etPhoneNum.text.toString().trim()
        when {
            phoneNum.isEmpty() -> {
                toast(R.string.please_input_phone_num)
            }

            !PhoneNumberValidator.isValid(phoneNum) -> {
                toast(R.string.please_input_current_phone_num)
            }

            // Needs both typed captcha text and a loaded captcha, since captchaBean stays null
            // when the image failed to load.
            binding.etVerificationCode.text.toString().trim().isEmpty() || captchaBean == null -> {
                toast(R.string.please_input_image_code)
            }

            else -> {
                userViewModel.sendSms(
                    3,
                    phoneNum,
                    captchaBean?.id ?: "",
                    binding.etVerificationCode.text.toString().trim()
                )
            }
        }
    }

    private fun resetPassword() {
        val phoneNum = binding.etPhoneNum.text.toString().trim()
        when {
            phoneNum.isEmpty() -> {
                toast(R.string.please_input_phone_num)
            }

            !PhoneNumberValidator.isValid(phoneNum) -> {
                toast(R.string.please_input_current_phone_num)
            }

            // The same captcha checks apply here, although forgetPassword itself is sent only the
            // phone, password and SMS code.
            binding.etVerificationCode.text.toString().trim().isEmpty() || captchaBean == null -> {
                toast(R.string.please_input_image_code)
            }

            binding.etSmsCode.text.toString().trim().isEmpty() -> {
                toast(R.string.please_input_sms_code)
            }

            binding.etPassword.text.toString().trim().isEmpty() -> {
                toast(R.string.please_input_password)
            }

            else -> {
                // Stays loading until forgetPasswordLiveData emits a result.
                binding.btnResetPassword.setLoading(true)
                userViewModel.forgetPassword(
                    phoneNum,
                    binding.etPassword.text.toString().trim(),
                    binding.etSmsCode.text.toString().trim()
                )
            }
        }
    }
}
