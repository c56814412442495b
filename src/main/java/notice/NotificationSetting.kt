package notice

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.norvivel.zysx.App

/** Whether the system lets the app post notifications, and the way to the screen that allows it. */
object NotificationSetting {
    fun isNoticeOn(): Boolean = NotificationManagerCompat.from(App.instance).areNotificationsEnabled()

    /** Opens the system's notification settings of this app, where the user turns them on. */
    fun enableNotice() {
        App.instance.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, App.instance.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
