/*
 * Holds eight String values for a record's start, expiry, last finish, paid and produced numbers,
 * and implements Parcelable by hand. Because every field is a String, writeToParcel makes eight
 * writeString calls and createFromParcel makes eight readString calls. Both sides must keep the
 * same field order, or values end up in the wrong properties.
 */
package com.norvivel.zysx.bean

import android.os.Parcel
import android.os.Parcelable

data class PacketRecordBean(
        val active_days: String = "",
        val expect_days: String = "",
        val expired_at: String = "",
        val id: String = "",
        val last_finished_at: String = "",
        val paid_number: String = "",
        val produced_number: String = "",
        val started_at: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(active_days)
        out.writeString(expect_days)
        out.writeString(expired_at)
        out.writeString(id)
        out.writeString(last_finished_at)
        out.writeString(paid_number)
        out.writeString(produced_number)
        out.writeString(started_at)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PacketRecordBean> = object : Parcelable.Creator<PacketRecordBean> {
            // Reads map by position to constructor parameters; !! throws NullPointerException if a
            // string read back is null, for example from a mismatched parcel.
            override fun createFromParcel(parcel: Parcel): PacketRecordBean = PacketRecordBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
            override fun newArray(size: Int): Array<PacketRecordBean?> = arrayOfNulls(size)
        }
    }
}
