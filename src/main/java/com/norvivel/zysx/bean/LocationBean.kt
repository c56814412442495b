/*
 * Holds a location's longitude and latitude plus optional province, city and county names, and is
 * Parcelable so Android can pass it between components. writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.norvivel.zysx.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *@t Description : 定位实体
 */
data class LocationBean(val longitude: Double = 0.0, //经度
                        val latitude: Double = 0.0, //纬度
                        val province: String? = null, //省
                        val city: String? = null, //市
                        val county: String? = null //区县
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes two doubles, then three nullable strings. Reading them back in any other order
        // would swap values, such as longitude landing in latitude.
        out.writeDouble(longitude)
        out.writeDouble(latitude)
        out.writeString(province)
        out.writeString(city)
        out.writeString(county)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationBean> {
        override fun createFromParcel(parcel: Parcel): LocationBean = LocationBean(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int): Array<LocationBean?> = arrayOfNulls(size)
    }
}
