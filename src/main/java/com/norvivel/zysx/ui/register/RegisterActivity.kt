/*
 * Drives a registration screen: on open it requests an image captcha, then checks the phone number
 * and captcha input before asking the view model to send an SMS code, and finally checks every
 * field before submitting registration. Results come back through three LiveData streams observed
 * in observeLiveData, which update the captcha view, start a resend countdown, or close the screen
 * on success. The captcha response is kept in captchaBean, whose id goes out with the SMS request,
 * and the countdown flag blocks repeat SMS sends until the timer ends.
 */
package com.norvivel.zysx.ui.register

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.CaptchaBean
import com.norvivel.zysx.databinding.ActivityRegisterBinding
import com.norvivel.zysx.viewmodel.UserViewModel
import app.router.AppRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.onClick
import ext.ContextExt.getColorCompat
import util.PhoneNumberValidator
import app.core.ToastUtils as ToastUtil
import text.AgreementText

@Route(path = "/app/register")
class RegisterActivity : BaseActivity() {
    lateinit var binding: ActivityRegisterBinding

    private val userViewModel: UserViewModel by viewModels()
    /**
     * Last captcha that arrived with a non-empty image; null until then and not cleared when a
     * later fetch fails, so sendSms and register gate on it.
     */
    private var captchaBean: CaptchaBean? = null
    /**
     * True while the resend timer runs; sendSms returns early while it is set.
     */
    private var countDowning = false
    /**
     * Both jobs are kept so that starting a new countdown or captcha request cancels the previous
     * one.
     */
    private var countJob: Job? = null
    private var captchaJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        // The binding must exist before these steps. The observers are attached still within
        // onCreate, so the LiveData value from the captcha request started by initData is
        // delivered once the activity starts, even if the request finishes first.
        initStatusBar()
        initView()
        initData()
        initListener()
        observeLiveData()
    }

    private fun initStatusBar() {
        window.statusBarColor = getColorCompat(this, R.color.f6)
        // The light status bar flag needs API 23, so older devices get only the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
    private fun initView() {
        binding.tvAgreement.text = AgreementText.build()
        // LinkMovementMethod makes the clickable spans in the agreement text respond to taps, and
        // the transparent highlight hides the tap flash.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = getColorCompat(this, R.color.transparent)
    }

    private fun initData() {
        getCaptcha()
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.ivIntro.setOnClickListener {
            AppRouter.toWeb("https://docs.app.example/auth-question.html")
        }

        // Tapping the captcha image requests a fresh one.
        binding.viewVerificationCode.setOnClickListener {
            getCaptcha()
        }

        binding.btnSendSms.onClick {
            sendSms()
        }

        binding.btnRegister.setOnClickListener {
            register()
        }
    }

    private fun observeLiveData() {
        userViewModel.captchaLiveData.observe(this) {
            if(it is ApiResult.Success) {
                val base64Image = it.data?.base64_image
                if(!base64Image.isNullOrEmpty()) {
                    // Strips the data-URI prefix so the view receives only the base64 payload.
                    val newImage = base64Image.replace("data:image/png;base64,","")
                    binding.viewVerificationCode.setImage(newImage)
                    captchaBean = it.data
                } else {
                    binding.viewVerificationCode.showRetry()
                }
            } else if(it is ApiResult.Error) {
                binding.viewVerificationCode.showRetry()
            }
        }

        // Only a success starts the countdown, so after an error the send button stays usable.
        userViewModel.smsLiveData.observe(this) {
            when(it) {
                is ApiResult.Success -> {
                    countDown()
                }
                else -> {}
            }
        }

        userViewModel.registerLiveData.observe(this) {
            // Loading is cleared for every result so the button works again after an error, and
            // only a success shows the toast and closes the screen.
            binding.btnRegister.setLoading(false)
            when(it) {
                is ApiResult.Success -> {
                    ToastUtil.show(R.string.register_success)
                    finish()
                }
                else -> {}
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failing field with its own toast. For
     * example, a login password of "abc1234" (7 chars) stops here while "abc12345" passes. The
     * deal password must be exactly 6 characters.
     */
    private fun register() {
        val phoneNum = binding.etPhoneNum.text.toString().trim()
        if(phoneNum.isEmpty()) {
            ToastUtil.show(R.string.please_input_phone_num)
            return
        }
        if(!PhoneNumberValidator.isValid(phoneNum)) {
            ToastUtil.show(R.string.please_input_current_phone_num)
            return
        }
        val verificationCode = binding.etVerificationCode.text.toString().trim()
        if(verificationCode.isEmpty() || captchaBean == null) {
            ToastUtil.show(R.string.please_input_image_code)
            return
        }
        val smsCode = binding.etSmsCode.text.toString().trim()
        if(smsCode.isEmpty()) {
            ToastUtil.show(R.string.please_input_sms_code)
            return
        }
        val loginPassword = binding.etPassword.text.toString().trim()
        if(loginPassword.isEmpty()) {
            ToastUtil.show(R.string.please_input_login_password)
            return
        }
        if(loginPassword.length < 8) {
            ToastUtil.show(R.string.login_password_length_must_greater_than_8)
            return
        }
        val dealPassword = binding.etDealPassword.text.toString().trim()
        if(dealPassword.isEmpty()) {
            ToastUtil.show(R.string.please_input_deal_password)
            return
        }
        if(dealPassword.length != 6) {
            ToastUtil.show(R.string.deal_password_length_must_be_6)
            return
        }
        val inviteCode = binding.etInviteCode.text.toString()
        if(inviteCode.isEmpty()) {
            ToastUtil.show(R.string.please_input_invite_code)
            return
        }

        // Cleared again by the registerLiveData observer when the result arrives.
        binding.btnRegister.setLoading(true)
        userViewModel.register(phoneNum, inviteCode, smsCode, loginPassword, dealPassword)
    }

    private fun getCaptcha() {
        // Cancels a captcha request still running so only the latest one continues.
        captchaJob?.cancel()
        captchaJob = userViewModel.getCaptcha()
        // Replaced by setImage or showRetry when the captcha observer receives the result.
        binding.viewVerificationCode.setLoading(true)
    }

    private fun sendSms() {
        if(countDowning) {
            return
        }
        val phoneNum = binding.etPhoneNum.text.toString().trim()
        if(phoneNum.isEmpty()) {
            ToastUtil.show(R.string.please_input_phone_num)
            return
        }
        if(!PhoneNumberValidator.isValid(phoneNum)) {
            ToastUtil.show(R.string.please_input_current_phone_num)
            return
        }
        val verificationCode = binding.etVerificationCode.text.toString().trim()
        if(verificationCode.isEmpty() || captchaBean == null) {
            ToastUtil.show(R.string.please_input_image_code)
            return
        }
        // captchaBean was checked non-null above, so the fallback applies only when the captcha
        // carries no id.
        val id = captchaBean?.id ?: ""
        userViewModel.sendSms(1, phoneNum, id, verificationCode)
    }

    private fun countDown() {
        countJob?.cancel()
        // Launched in lifecycleScope, so the timer stops if the activity is destroyed.
        countJob = lifecycleScope.launch {
            var second = 60
            while (second >= 1) {
                // The post-decrement shows 60 first, then 59 down to 1, each held for one second.
                // After about 60 seconds second reaches 0, the loop ends and the button text is
                // restored.
                binding.btnSendSms.text = getString(R.string.second_stub, (second--))
                countDowning = true
                delay(1000)
            }
            countDowning = false
            binding.btnSendSms.text = getString(R.string.send_sms)
        }
    }
}
