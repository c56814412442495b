/*
 * Opens a popup of task-record kinds under an anchor view; picking one routes to the task records
 * with that kind's type code.
 */
package menu

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import app.router.AppRouter
import com.bolan.android.international.R

/**
 * 积分页菜单：各任务的奖励记录
 */
object MenuPopupHelper {

    /** Task-record types with their titles, as TaskRecordActivity titles them. */
    private val records = listOf(
        "1" to R.string.ad_browse_reward,
        "3" to R.string.video_browse_reward,
        "4" to R.string.article_browse_reward,
    )

    fun show(activity: Activity, anchor: View) {
        val popup = PopupMenu(activity, anchor)
        // The index is used as both item id and order, so records[itemId] in the click listener
        // maps the item back to its type.
        records.forEachIndexed { index, (_, title) -> popup.menu.add(0, index, index, title) }
        popup.setOnMenuItemClickListener {
            AppRouter.toTaskRecord(records[it.itemId].first)
            true
        }
        popup.show()
    }
}
