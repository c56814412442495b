/*
 * Carries update details and makes them Parcelable by writing the four fields in declaration order
 * and reading them back in that same order.
 */
package com.norvivel.zysx.bean

import android.os.Parcel
import android.os.Parcelable

data class UpdateBean(
    var android_url: String = "",
    val content: List<String>? = null,
    val support_android: Boolean = false,
    val version: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(android_url)
        out.writeStringList(content)
        // The boolean travels as an int: true writes 1, and any nonzero value reads back as true.
        out.writeInt(if (support_android) 1 else 0)
        out.writeString(version)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateBean> {
            // Reads must match the write order exactly; a null content list written by
            // writeStringList comes back as null.
            override fun createFromParcel(parcel: Parcel): UpdateBean = UpdateBean(
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<UpdateBean?> = arrayOfNulls(size)
        }
    }
}
