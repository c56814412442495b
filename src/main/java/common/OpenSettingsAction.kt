/*
 * Works as a block for TipDialogs.Builder: invoking it sets the alert title, the tip text and a
 * confirm listener, so the dialog built from that builder opens this app's details page in system
 * settings on confirm. OpenLocationSettingsAction swaps only the text.
 */
package common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import com.bolan.android.international.R
import dialog.TipDialogs

/**
 * Tip for a refused permission: confirming opens this app's settings page, where it can be allowed.
 */
open class OpenSettingsAction(
    private val activity: Activity,
    @StringRes private val contentRes: Int = R.string.permission_denied_tip
) : (TipDialogs.Builder) -> Unit {

    override fun invoke(builder: TipDialogs.Builder) {
        builder.setTitleRes(R.string.alert)
        builder.setContentRes(contentRes)
        builder.setConfirmListener {
            // The package URI carrying this app's package name picks whose details page opens, and
            // it is started from the held activity.
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
