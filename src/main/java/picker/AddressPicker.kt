/*
 * Chains three single-choice dialogs, province then city then area, each opened from the previous
 * choice, and passes the picks to a callback. The province tree is AddressResolver's cached list
 * or, when none is held, the china_address.json asset parsed and cached there.
 */
package picker

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.core.AddressResolver
import app.core.AppInfo
import app.core.GsonProvider
import app.core.ProvinceListType
import com.norvivel.zysx.bean.CustomCityEntity
import com.norvivel.zysx.bean.CustomCountryEntity
import com.norvivel.zysx.bean.CustomProvinceEntity

/**
 * Province, city and area picked one list after another from the asset china_address.json (the data
 * AddressResolver reads); the given names start checked.
 */
object AddressPicker {
    private fun provinces(activity: Activity): List<CustomProvinceEntity> = AddressResolver.provinces
        ?: GsonProvider.instance.gson.fromJson<List<CustomProvinceEntity>>(
            AppInfo.readAssetText(activity, "china_address.json"), ProvinceListType().type
        ).also { AddressResolver.instance.setProvinces(it) }

    private fun <T> choose(activity: Activity, items: List<T>, name: (T) -> String, checked: String?, block: (T) -> Unit) {
        // indexOfFirst gives -1 when no name matches or checked is null, so the dialog opens with
        // nothing checked.
        AlertDialog.Builder(activity).setSingleChoiceItems(
            items.map(name).toTypedArray(), items.indexOfFirst { name(it) == checked }
        ) { dialog, which ->
            dialog.dismiss()
            block(items[which])
        }.show()
    }

    fun show(
        activity: Activity, province: String?, city: String?, county: String?,
        block: (CustomProvinceEntity?, CustomCityEntity?, CustomCountryEntity?) -> Unit
    ) {
        choose(activity, provinces(activity), { it.name }, province) { p ->
            choose(activity, p.cityList.orEmpty(), { it.name }, city) { c ->
                choose(activity, c.areaList.orEmpty(), { it.name }, county) { a -> block(p, c, a) }
            }
        }
    }

    /** Gives the chosen area's full name ("province city area") and its code. */
    fun show(activity: Activity, block: (String, String) -> Unit) {
        // The !! hold because the four-argument show calls back only once an area is picked, with
        // all three set; an empty city or area list leaves nothing to pick, so block never runs.
        show(activity, null, null, null) { p, c, a -> block("${p!!.name} ${c!!.name} ${a!!.name}", a.code) }
    }
}
