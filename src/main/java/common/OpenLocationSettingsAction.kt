package common

import android.app.Activity
import com.bolan.android.international.R

/**
 * Tip for a refused location permission; confirming opens this app's settings page.
 */
class OpenLocationSettingsAction(activity: Activity) : OpenSettingsAction(activity, R.string.location_permission_denied_tip)
