package session

import app.core.PreferenceProperty
import com.norvivel.zysx.bean.UserInfoBean

/**
 * The signed-in user: the login token and the user's info, kept in the preferences and loaded at start
 * (DataInitializer). Logged in means a token is held.
 */
object UserSession {
    @JvmField
    val instance = this

    private var savedToken by PreferenceProperty("token", "")
    private var savedUserInfo by PreferenceProperty("user_info", UserInfoBean())

    private var token = ""
    private var userInfo = UserInfoBean()

    fun load() {
        token = savedToken
        userInfo = savedUserInfo
    }

    fun getToken(): String = token

    fun saveToken(token: String) {
        this.token = token
        savedToken = token
    }

    /** The same object until the next save, so a caller may change it and save it back. */
    fun getUserInfo(): UserInfoBean = userInfo

    fun saveUserInfo(info: UserInfoBean) {
        userInfo = info
        savedUserInfo = info
    }

    fun isLoggedIn(): Boolean = token.isNotEmpty()

    /** Short-video rewards are counted for a signed-in user only. */
    fun isVideoRewardEnabled(): Boolean = isLoggedIn()

    /** The push id the server holds for this user. */
    fun getPushId(): String = userInfo.user?.profile?.push_id ?: ""

    /** The user's level: above 1 once the primary auth is done. */
    val authLevel: Int
        get() = userInfo.user?.profile?.v_level ?: 0

    /** Whether the user passed the real-name (face) auth. */
    var faceAuthed: Boolean
        get() = userInfo.user?.profile?.has_id_card ?: false
        set(value) {
            userInfo.user?.profile?.has_id_card = value
            saveUserInfo(userInfo)
        }

    fun getAllowNotice(): Boolean = userInfo.user?.profile?.allow_notice ?: false

    fun setAllowNotice(allow: Boolean) {
        userInfo.user?.profile?.allow_notice = allow
        saveUserInfo(userInfo)
    }

    fun getAllowVoiceNotice(): Boolean = userInfo.user?.profile?.voice_notice ?: false

    fun setAllowVoiceNotice(allow: Boolean) {
        userInfo.user?.profile?.voice_notice = allow
        saveUserInfo(userInfo)
    }

    fun clearSession() {
        saveToken("")
        saveUserInfo(UserInfoBean())
    }
}
