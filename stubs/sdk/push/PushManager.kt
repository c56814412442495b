// Stand-in for the JPush SDK behind the app's push id (its registration id): no push service runs here,
// so the id is made once on this device, as the SDK would register one, and kept in prefs.
package push

import com.norvivel.zysx.App
import java.util.UUID

object PushManager {

    @JvmStatic
    fun getPushId(): String? {
        val prefs = App.instance.getSharedPreferences("jpush_stub", 0)
        return prefs.getString("registration_id", null)
            ?: UUID.randomUUID().toString().replace("-", "").take(19).also {
                prefs.edit().putString("registration_id", it).apply()
            }
    }
}
