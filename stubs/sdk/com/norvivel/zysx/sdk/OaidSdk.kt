// Stand-in for the OAID (MSA device identifier) SDK behind com.norvivel.zysx.sdk.OaidSdk: no MSA service runs here,
// so it answers, posted on the main looper, as a device that gives no advertising id: the all-zero OAID.
package com.norvivel.zysx.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class OaidSdk(private val callback: (String) -> Unit) {

    fun getOaid(context: Context) {
        Handler(Looper.getMainLooper()).post { callback(ZERO_OAID) }
    }

    companion object {
        private const val ZERO_OAID = "00000000-0000-0000-0000-000000000000"

        /** An all-zero (unavailable) OAID or a blank one becomes "". */
        fun normalizeOaid(oaid: String): String = oaid.trim().takeUnless { it.isEmpty() || it.all { c -> c == '0' || c == '-' } } ?: ""
    }
}
