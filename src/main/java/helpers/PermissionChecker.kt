package helpers

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.norvivel.zysx.App

object PermissionChecker {
    /** True when the app holds at least one of the permissions. */
    @JvmStatic
    fun check(vararg permissions: String): Boolean =
        permissions.any { ContextCompat.checkSelfPermission(App.instance, it) == PackageManager.PERMISSION_GRANTED }
}
