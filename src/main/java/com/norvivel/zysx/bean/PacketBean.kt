/*
 * Holds nine values, such as name, price, coin_id and day counts, and implements Parcelable by
 * hand so instances can be passed through a Parcel. writeToParcel and CREATOR.createFromParcel
 * work as a pair: the second reads back the nine fields the first writes, in the same order.
 */
package com.norvivel.zysx.bean

import android.os.Parcel
import android.os.Parcelable

data class PacketBean(
        val active_num: String = "",
        val coin_id: Int = 0,
        val day_number: Double = 0.0,
        val days: String = "",
        val id: Int = 0,
        val limit: String = "",
        val name: String = "",
        val price: Double = 0.0,
        val total_number: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(active_num)
        out.writeInt(coin_id)
        out.writeDouble(day_number)
        out.writeString(days)
        out.writeInt(id)
        out.writeString(limit)
        out.writeString(name)
        out.writeDouble(price)
        out.writeDouble(total_number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PacketBean> = object : Parcelable.Creator<PacketBean> {
            // Reads map by position to constructor parameters, matching the write order above; the
            // !! on each string throws if the value read back is null.
            override fun createFromParcel(parcel: Parcel): PacketBean = PacketBean(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble()
            )
            override fun newArray(size: Int): Array<PacketBean?> = arrayOfNulls(size)
        }
    }
}
