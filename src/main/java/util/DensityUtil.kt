package util

import android.content.Context
import android.content.res.Resources

/** dp to pixels on this screen, rounded. */
object DensityUtil {
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dp2px(dp)

    /** sp to pixels on this screen, rounded. */
    @JvmStatic
    fun sp2px(sp: Int): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

/** This many dp in pixels. */
val Int.dp: Int
    get() = DensityUtil.dp2px(this)
