package startup

import android.annotation.SuppressLint
import android.provider.Settings
import app.core.DeviceInfo
import com.norvivel.zysx.App

/**
 * First start-up step: the device id's fallback (Android 10+ gives no IMEI), set before the id is first read.
 */
object EarlyInitializer {
    @SuppressLint("HardwareIds")
    fun init() {
        DeviceInfo.fallbackDeviceId = Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
