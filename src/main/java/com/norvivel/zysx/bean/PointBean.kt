/*
 * Holds a points balance for one coin (locked, over and frozen amounts) plus two Int display
 * fields, and makes it Parcelable so Android components can pass it along. The Parcel constructor
 * and writeToParcel must use the same field order and types.
 */
package com.norvivel.zysx.bean

import android.os.Parcel
import android.os.Parcelable

data class PointBean(
    val coin_id: Int = 0,//积分ID
    val lock_num: Double = 0.0,//锁仓数量
    val over_num: Double = 0.0,//超仓数量
    val freeze: Double = 0.0,//冻结数量
    var name: Int = 0,
    var bg: Int = 0
) : Parcelable {
    /**
     * Reads Int, three Doubles, then two Ints, exactly as writeToParcel writes them; reordering
     * either side silently mixes up values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(coin_id)
        out.writeDouble(lock_num)
        out.writeDouble(over_num)
        out.writeDouble(freeze)
        out.writeInt(name)
        out.writeInt(bg)
    }

    companion object CREATOR : Parcelable.Creator<PointBean> {
        override fun createFromParcel(parcel: Parcel): PointBean {
            return PointBean(parcel)
        }

        override fun newArray(size: Int): Array<PointBean?> {
            return arrayOfNulls(size)
        }
    }
}
