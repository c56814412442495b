/*
 * Lists three map apps in a popup under the anchor view; the chosen item's id picks which
 * MapNavigator call gets the destination's latitude and longitude.
 */
package navigation

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import app.core.MapNavigator
import com.bolan.android.international.R

/**
 * 导航菜单：在高德、百度、腾讯地图中打开目的地；未安装时 MapNavigator 提示 not_detect_*。
 */
object NavigationHelper {

    fun showAddressMenu(activity: Activity, anchor: View, latitude: String, longitude: String) {
        val popup = PopupMenu(activity, anchor)
        // Item ids 0, 1 and 2 are what the when below dispatches on, and the order argument keeps
        // them in that sequence.
        popup.menu.add(0, 0, 0, R.string.map_amap)
        popup.menu.add(0, 1, 1, R.string.map_baidu)
        popup.menu.add(0, 2, 2, R.string.map_tencent)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                0 -> MapNavigator.instance.navigateToAmap(latitude, longitude)
                1 -> MapNavigator.instance.navigateToBaiduMap(latitude, longitude)
                else -> MapNavigator.instance.navigateToTencentMap(latitude, longitude)
            }
            true
        }
        popup.show()
    }
}
