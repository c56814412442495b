/*
 * Stores an image's source and type and parcels them as two strings, in matching order, so
 * StoreBean can embed it inline.
 */
package com.norvivel.zysx.bean

import android.os.Parcel
import android.os.Parcelable

data class StoreImageBean(
    val src: String = "",
    val type: String = ""
) : Parcelable {
    /**
     * Both strings are asserted non-null, so a null read here throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(src)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreImageBean> {
        override fun createFromParcel(parcel: Parcel): StoreImageBean {
            return StoreImageBean(parcel)
        }

        override fun newArray(size: Int): Array<StoreImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
