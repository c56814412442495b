/*
 * Holds the texts, image resources, top padding and background color for an empty or error view,
 * and writes itself into an Android Parcel so it can be passed between components.
 */
package com.norvivel.zysx.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.bolan.android.international.R
import com.norvivel.zysx.App

data class EmptyViewBean(
    val emptyText: String = App.instance.getString(R.string.no_data),
    val errorText: String = App.instance.getString(R.string.network_error_click_retry),
    val errorImage: Int = 0,
    val emptyImage: Int = R.mipmap.ic_no_data,
    val paddingTop: Int = 0,
    @ColorRes val bgColor:Int = 0
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(emptyText)
        dest.writeString(errorText)
        dest.writeInt(errorImage)
        dest.writeInt(emptyImage)
        dest.writeInt(paddingTop)
        dest.writeInt(bgColor)
    }

    /**
     * Named CREATOR so the Parcelable mechanism finds it as the required creator.
     */
    companion object CREATOR : Parcelable.Creator<EmptyViewBean> {
        override fun createFromParcel(parcel: Parcel): EmptyViewBean {
            return EmptyViewBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<EmptyViewBean?> {
            return arrayOfNulls(size)
        }
    }
}
