/*
 * Shows a province, city and county picker as soon as the screen opens and records the chosen
 * names, plus the county code, in public fields. At the same time a coroutine requests the
 * location permissions and, if they are granted, starts location through LocationSdk. Its callback
 * fills only those name fields that are still null or empty, so a name that is already set is not
 * replaced by a location result.
 */
package com.norvivel.zysx.ui.register

import android.Manifest
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivityAddressBinding
import com.norvivel.zysx.sdk.LocationSdk
import kotlinx.coroutines.launch
import permission.PermissionRequester as PermissionHelper
import picker.AddressPicker

/**
 * Desc: 选择地址，弹窗
 */
@Route(path = "/app/address")
class AddressActivity : BaseActivity() {

    lateinit var binding: ActivityAddressBinding

    // 省市区
    var provinceAddress: String? = null
    var cityAddress: String? = null
    var countyAddress: String? = null
    /**
     * Set only when the picker returns a county; the location callback never changes it.
     */
    var countyCode: String? = null

    // 定位
    private val locationSdk: LocationSdk = LocationSdk(this) { location ->
        if (location == null) {
            return@LocationSdk
        }
        if (provinceAddress.isNullOrEmpty()) {
            provinceAddress = location.province
        }
        if (cityAddress.isNullOrEmpty()) {
            cityAddress = location.city
        }
        if (countyAddress.isNullOrEmpty()) {
            countyAddress = location.county
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        startLocation()
        selectAddress()
    }

    /**
     * 弹出省市区选择
     */
    private fun selectAddress() {
        // The fields' values at the moment of this call are passed to the picker as its starting
        // selection.
        AddressPicker.show(
            this,
            provinceAddress,
            cityAddress,
            countyAddress,
        ) { province, city, county ->
            if (province != null) {
                provinceAddress = province.name
            }
            if (city != null) {
                cityAddress = city.name
            }
            if (county != null) {
                countyAddress = county.name
                countyCode = county.code
            }
        }
    }

    /**
     * 开启定位
     */
    private fun startLocation() {
        lifecycleScope.launch {
            // Location starts only if this request reports the permissions as granted; otherwise
            // the picker still works, just without location filling in the fields.
            val isGranted = PermissionHelper.request(
                this@AddressActivity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
            )
            if (isGranted) {
                locationSdk.startLocation()
            }
        }
    }

    /**
     * 更新地址
     */
    private fun updateAddress() {

    }

}
