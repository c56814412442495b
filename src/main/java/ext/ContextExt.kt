/*
 * Gives Java callers a static way to resolve a color resource through ContextCompat.
 */
package ext

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ContextExt {
    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
