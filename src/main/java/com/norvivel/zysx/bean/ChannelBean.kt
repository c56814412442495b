/*
 * Pairs a tab's string-resource title with its Fragment; tabId and tabNameSequence default to
 * empty strings.
 */
package com.norvivel.zysx.bean

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

data class ChannelBean @JvmOverloads constructor(
        @StringRes
        val tabNameRes: Int, val fragment: Fragment, val tabId: String = "",
        val tabNameSequence: String = ""
)
