package util

import android.content.Context
import android.graphics.drawable.StateListDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object StateDrawableUtil {
    /** The selected image while the view is selected, else the unselected one. */
    @JvmStatic
    fun create(context: Context, @DrawableRes selected: Int, @DrawableRes unselected: Int): StateListDrawable =
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(context, selected))
            addState(intArrayOf(), ContextCompat.getDrawable(context, unselected))
        }
}
