/*
 * Carries today's amount, progress counters and eight packet values, and implements Parcelable by
 * hand so it can be flattened into and rebuilt from a Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in step: the same thirteen fields, one double then twelve
 * ints, in the same order.
 */
package com.norvivel.zysx.bean

import android.os.Parcel
import android.os.Parcelable

data class TodayTaskBean(
    val amount: Double = 0.0, //今日额度,
    val current: Int = 0, //当前(首页)进度,
    val finish: Int = 0, //用户今日完成次数,
    val packet1: Int = 0, //红包1,
    val packet2: Int = 0, //红包2,
    val packet3: Int = 0, //红包3,
    val packet4: Int = 0, //红包4,
    val packet5: Int = 0, //红包5,
    val packet6: Int = 0, //红包6,
    val packet7: Int = 0, //红包7,
    val packet8: Int = 0,//红包8,
    val packets: Int = 0, //今日红包领取个数,
    val total: Int = 0 //总进度 (首页)
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
    /**
     * Writes amount as a double, then the ints in declaration order; flags are ignored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(amount)
        out.writeInt(current)
        out.writeInt(finish)
        out.writeInt(packet1)
        out.writeInt(packet2)
        out.writeInt(packet3)
        out.writeInt(packet4)
        out.writeInt(packet5)
        out.writeInt(packet6)
        out.writeInt(packet7)
        out.writeInt(packet8)
        out.writeInt(packets)
        out.writeInt(total)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TodayTaskBean> {
            // Reads by position in write order, so any reordering silently swaps values.
            override fun createFromParcel(parcel: Parcel): TodayTaskBean {
                return TodayTaskBean(
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TodayTaskBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
