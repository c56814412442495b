// Stand-in for the app's location source (com.norvivel.zysx.sdk.LocationSdk, over the AMap location SDK). No location
// service runs here: startLocation() posts one fix on the main looper, read from the setting "zysx.location"
// ("longitude,latitude"; default 116.397428,39.90923), or null when the setting cannot be read.
package com.norvivel.zysx.sdk

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.bean.LocationBean

class LocationSdk(private val activity: FragmentActivity, private val callback: (LocationBean?) -> Unit) {

    fun startLocation() {
        val parts = System.getProperty("zysx.location", "116.397428,39.90923").split(",")
        val fix = parts.takeIf { it.size == 2 }?.let { p ->
            val lng = p[0].trim().toDoubleOrNull()
            val lat = p[1].trim().toDoubleOrNull()
            if (lng != null && lat != null) LocationBean(lng, lat) else null
        }
        Handler(Looper.getMainLooper()).post { if (!activity.isDestroyed) callback(fix) }
    }
}
