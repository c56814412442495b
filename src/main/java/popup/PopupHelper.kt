/*
 * Shows a popup of distance ranges under the anchor, turns the arrow while it is open, and passes
 * the chosen radius string to the callback.
 */
package popup

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import com.bolan.android.international.R

/**
 * 门店列表的范围弹窗：选中的半径（公里，"" 为全部）交给回调。
 */
object PopupHelper {

    /** Radius choices in km; "" means all shops. */
    private val radii = listOf("", "1", "3", "5", "10")

    fun showPopup(activity: Activity, anchor: View, arrow: ImageView, block: (String) -> Unit) {
        val popup = PopupMenu(activity, anchor)
        radii.forEachIndexed { index, r ->
            popup.menu.add(0, index, index, if (r.isEmpty()) activity.getString(R.string.tab_name_all) else activity.getString(R.string.km_stub, r))
        }
        popup.setOnMenuItemClickListener {
            // Item ids are the indexes into radii, so id 0 yields "" and id 2 yields "3".
            block(radii[it.itemId])
            true
        }
        popup.setOnDismissListener { arrow.rotation = 0f }
        arrow.rotation = 180f
        popup.show()
    }
}
