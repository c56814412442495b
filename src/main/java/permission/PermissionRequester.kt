/*
 * Suspends the caller on a one-off permission request: it registers a launcher under a fresh key
 * and launches it, and the callback resumes with whether every permission came back granted.
 */
package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Asks for the permissions not yet granted and suspends until the user answers; true when all are granted.
 */
suspend fun awaitPermissions(activity: ComponentActivity, permissions: Array<String>): Boolean =
    suspendCancellableCoroutine { cont ->
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly, under a key that nanoTime makes unique, works
        // outside onCreate, but it needs the manual unregister done on both exits below.
        launcher = activity.activityResultRegistry.register(
            "permissions#" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (cont.isActive) cont.resume(result.values.all { it })
        }
        cont.invokeOnCancellation { launcher.unregister() }
        launcher.launch(permissions)
    }

object PermissionRequester {
    suspend fun request(activity: ComponentActivity, permissions: Array<String>): Boolean =
        awaitPermissions(activity, permissions)
}
