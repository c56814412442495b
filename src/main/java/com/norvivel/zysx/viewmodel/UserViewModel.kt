/*
 * Wraps the account endpoints of ApiClient.apiService in requestApi blocks and reports each
 * outcome through a LiveData of its own. These cover captcha, SMS, registration, login, password
 * reset and change, profile reads and edits, and push binding. Most methods build a parameter map
 * from their arguments, run the call and post ApiResult.Success or ApiResult.Error. getUserInfo,
 * updateVLevel, testPush and bindPushId differ in what they publish. Login and the profile edits
 * also write through to UserSession after a successful call, so the stored session matches what
 * observers are told.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import android.content.pm.ApplicationInfo
import app.core.EventBusHelper
import app.core.ToastUtils
import app.network.requestApi
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.CaptchaBean
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.LoginBean
import com.norvivel.zysx.bean.UserInfoBean
import kotlinx.coroutines.Job
import session.UserSession

/**
 * Turns a null bean into an empty UserInfoBean so fields can be read without null checks;
 * getUserInfo uses it both for the session write and for the posted value.
 */
private fun UserInfoBean?.safe() = this ?: UserInfoBean()

class UserViewModel : ViewModel() {
    val captchaLiveData = MutableLiveData<ApiResult<CaptchaBean>>()
    val smsLiveData = MutableLiveData<ApiResult<Any>>()
    val registerLiveData = MutableLiveData<ApiResult<Any>>()
    val loginLiveData = MutableLiveData<ApiResult<LoginBean>>()
    val forgetPasswordLiveData = MutableLiveData<ApiResult<Any>>()
    // Unlike most of its neighbours this holds the bean itself rather than an ApiResult, so
    // observers tell success from failure by the value alone.
    val userInfoLiveData = MutableLiveData<UserInfoBean>()
    val modifyLoginPasswordLiveData = MutableLiveData<ApiResult<Any>>()
    val modifyTradePasswordLiveData = MutableLiveData<ApiResult<Any>>()
    val updateNicknameLiveData = MutableLiveData<ApiResult<Any>>()
    val updateAvatarLiveData = MutableLiveData<ApiResult<Any>>()
    // vLevelLiveData and addressLiveData are typed Any: updateVLevel posts the raw response data
    // here, while updateAddress posts ApiResult values.
    val vLevelLiveData = MutableLiveData<Any>()
    val addressLiveData = MutableLiveData<Any>()

    // Returns the Job so a caller can cancel or join the captcha request; the other methods
    // discard theirs.
    fun getCaptcha(): Job = requestApi {
        request {
            ApiClient.apiService.createCaptcha()
        }
        onSuccess {
            captchaLiveData.value = ApiResult.Success(it)
        }
        onError {
            captchaLiveData.value = ApiResult.Error(it)
        }
    }

    /**
     * 发送短信验证码
     */
    fun sendSms(
        type: Int,
        mobile: String,
        captchaId: String? = null,
        captchaCode: String? = null
    ) {
        // The map holds all four keys every time, with null values when the captcha arguments are
        // left out.
        val params = mapOf(
            "sms_type" to type,
            "mobile" to mobile,
            "captcha_id" to captchaId,
            "captcha_code" to captchaCode
        )
        requestApi {
            request {
                ApiClient.apiService.sendSms(params)
            }
            onSuccess {
                smsLiveData.value = ApiResult.Success(it)
            }
            onError {
                smsLiveData.value = ApiResult.Error(it)
            }
        }
    }

    /**
     * 注册
     */
    fun register(
        mobile: String,
        inviteCode: String,
        smsCode: String,
        password: String,
        tradePassword: String
    ) {
        // The keys are the server's field names. The smsCode argument is sent as "code".
        val params = mapOf(
            "mobile" to mobile,
            "invitation_code" to inviteCode,
            "code" to smsCode,
            "password" to password,
            "trade_password" to tradePassword
        )
        requestApi {
            request {
                ApiClient.apiService.register(params)
            }
            onSuccess {
                registerLiveData.value = ApiResult.Success(it)
            }
            onError {
                registerLiveData.value = ApiResult.Error(it)
            }
        }
    }

    fun login(
        mobile: String,
        password: String
    ) {
        val params = mapOf(
            "mobile" to mobile,
            "password" to password
        )
        requestApi {
            request {
                ApiClient.apiService.passwordLogin(params)
            }
            onSuccess {
                // The LiveData is set before the token is saved, so an observer that reacts at
                // once runs before UserSession holds the new token.
                loginLiveData.value = ApiResult.Success(it)
                // A null response still triggers a save, storing an empty token.
                UserSession.instance.saveToken(it?.token ?: "")
                // Posted after the token is saved, so subscribers that read UserSession see the
                // new token.
                EventBusHelper.instance.postEvent(EventBean(1, true))
            }
            onError {
                loginLiveData.value = ApiResult.Error(it)
            }
        }
    }

    /**
     * 忘记密码
     */
    fun forgetPassword(
        mobile: String,
        password: String,
        code: String,
    ) {
        val params = mapOf(
            "mobile" to mobile,
            "password" to password,
            "code" to code,
        )
        requestApi {
            request {
                ApiClient.apiService.forgetPassword(params)
            }
            onSuccess {
                forgetPasswordLiveData.value = ApiResult.Success(it)
            }
            onError {
                forgetPasswordLiveData.value = ApiResult.Error(it)
            }
        }
    }

    fun getUserInfo() {
        requestApi {
            request {
                ApiClient.apiService.getUserInfo()
            }
            onSuccess {
                it.safe().let { userInfo ->
                    if (!userInfo.access_token.isNullOrEmpty()) {
                        // Only runs for a bean with a non-empty access_token; exp_time, or 0 when
                        // null, is formatted into a date string and parsed back into a Unix time,
                        // which is then compared with NtpTrueTime.now().
                        val userDetails = NtpTrueTime.formatUnixTime(
                            userInfo.exp_time ?: 0,
                            "yyyy-MM-dd HH:mm:ss.SSS"
                        )

                        val exp_time_bj = NtpTrueTime.dateToUnixTime(userDetails)

                        // Only debug builds log out on a past expiry, and then return early, so
                        // neither userInfoLiveData nor the session is updated. Release builds
                        // always store the info, whether or not it has expired.
                        if ((exp_time_bj < NtpTrueTime.now().time) &&
                            (App.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)) {
                            UserSession.instance.clearSession()
                            return@onSuccess
                        }
                    }
                    // A null bean skips persistence but is still posted to observers.
                    if (it != null) UserSession.instance.saveUserInfo(userInfo)
                }


                // Not reached when the debug-expiry branch returns early, because return@onSuccess
                // leaves the whole success lambda.
                userInfoLiveData.value = it.safe()
            }
            onError {
                // On failure, observers receive null.
                userInfoLiveData.postValue(null)
            }
        }
    }

    /**
     * 修改登录密码
     */
    fun modifyLoginPassword(
        code: String,
        password: String,
    ) {
        val params = mapOf(
            "code" to code,
            "password" to password
        )
        requestApi {
            request {
                ApiClient.apiService.updateLoginPassword(params)
            }
            onSuccess {
                modifyLoginPasswordLiveData.value = ApiResult.Success(it)
            }
            onError {
                modifyLoginPasswordLiveData.value = ApiResult.Error(it)
            }
        }
    }

    /**
     * 修改交易密码
     */
    fun modifyTradePassword(
        code: String,
        password: String,
    ) {
        val params = mapOf(
            "code" to code,
            "password" to password
        )
        requestApi {
            request {
                ApiClient.apiService.updateTradePassword(params)
            }
            onSuccess {
                modifyTradePasswordLiveData.value = ApiResult.Success(it)
            }
            onError {
                modifyTradePasswordLiveData.value = ApiResult.Error(it)
            }
        }
    }

    // After the server accepts the new nickname, the cached UserInfo in UserSession is edited in
    // place and saved again, then success is posted.
    fun updateNickname(nickname: String) {
        val map = mutableMapOf<String, String>()
        map["nickname"] = nickname
        requestApi<Any> {
            execute { ApiClient.apiService.updateNickname(map) }
            // If the cached user or profile is null, the safe call skips the edit, but the
            // unchanged info is still saved and success is still posted.
            onSuccess = { data ->
                UserSession.getUserInfo().user?.profile?.nickname = nickname
                UserSession.saveUserInfo(UserSession.getUserInfo())
                updateNicknameLiveData.value = ApiResult.Success(data)
            }
            onError = {
                updateNicknameLiveData.value = ApiResult.Error(it)
            }
        }
    }

    fun updateAvatar(avatar: String) {
        val params = mapOf("avatar" to avatar)
        requestApi {
            request {
                ApiClient.apiService.updateAvatar(params)
            }
            onSuccess {
                UserSession.getUserInfo().user?.profile?.avatar = avatar
                UserSession.saveUserInfo(UserSession.getUserInfo())
                // Success carries the avatar string that was sent rather than the server response,
                // so observers get the new value directly.
                updateAvatarLiveData.value = ApiResult.Success(avatar)
            }
            onError {
                updateAvatarLiveData.value = ApiResult.Error(it)
            }
        }
    }

    fun updateVLevel(vLevel: Int) {
        val map = mutableMapOf("v_level" to vLevel)
        // There is no error handler, so a failed call leaves both vLevelLiveData and the session
        // unchanged.
        requestApi<Any> {
            execute { ApiClient.apiService.updateVLevel(map) }
            onSuccess = { data ->
                UserSession.getUserInfo().user?.profile?.v_level = vLevel
                UserSession.saveUserInfo(UserSession.getUserInfo())
                vLevelLiveData.value = data
            }
        }
    }

    fun updateAddress(code: String) {
        val params = mutableMapOf("code" to code)
        requestApi {
            request {
                ApiClient.apiService.updateAddress(params)
            }
            onSuccess {
                UserSession.getUserInfo().user?.profile?.area_code = code
                UserSession.saveUserInfo(UserSession.getUserInfo())
                // As with the avatar, the posted value is the code that was sent, not the
                // response.
                addressLiveData.value = ApiResult.Success(code)
            }
            onError {
                addressLiveData.value = ApiResult.Error(it)
            }
        }
    }

    // Reports the outcome only through a toast; no LiveData is touched.
    fun testPush() {
        requestApi {
            request {
                ApiClient.apiService.testPushNotice()
            }
            onSuccess {
                ToastUtils.show("推送成功")
            }
            onError {
                ToastUtils.show("推送失败")
            }
        }
    }

    // Fire-and-forget: neither success nor failure is reported to the caller.
    fun bindPushId(pushId: String) {
        val params = mutableMapOf("push_id" to pushId)
        requestApi {
            request {
                ApiClient.apiService.bindPushId(params)
            }
        }
    }

}
