/*
 * Carries a store's details, coordinates, rating and images, and flattens them into an Android
 * Parcel and rebuilds them from it. Values are read back by position, so writeToParcel and the
 * Parcel constructor must list fields in exactly the same order. The companion CREATOR rebuilds a
 * StoreBean, and both nullable members go through StoreImageBean's own parcel code.
 */
package com.norvivel.zysx.bean

import android.os.Parcel
import android.os.Parcelable

data class StoreBean(
    val address: String = "",
    val business: String = "",
    val closed_at: String = "",
    val contact: String = "",
    val cover: StoreImageBean? = null,
    val distance: Double = 0.0,
    val id: String = "",
    val images: List<StoreImageBean>? = null,
    val latitude: Double = 0.0,
    val location: String = "",
    val longitude: Double = 0.0,
    val name: String = "",
    val opened_at: String = "",
    val rating: Int = 0
) : Parcelable {
    // Nullable members are preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else StoreImageBean.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // The count written after the presence flag sizes the list; for example, flag 1 then
            // count 2 reads two images.
            val size = parcel.readInt()
            val list = ArrayList<StoreImageBean>(size)
            var i = 0
            // Each image is read in place from the same parcel, taking its two strings in turn
            // before the next field.
            while (i != size) {
                list.add(StoreImageBean.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        } else {
            null
        },
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Must mirror the constructor's read order field for field; a new property goes at the same
     * position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(business)
        parcel.writeString(closed_at)
        parcel.writeString(contact)
        val cover = this.cover
        if (cover == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cover.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(distance)
        parcel.writeString(id)
        val images = this.images
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many to read. An empty
            // list writes flag 1 and count 0, while null writes only 0.
            parcel.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(parcel, flags)
            }
        }
        parcel.writeDouble(latitude)
        parcel.writeString(location)
        parcel.writeDouble(longitude)
        parcel.writeString(name)
        parcel.writeString(opened_at)
        parcel.writeInt(rating)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreBean> {
        override fun createFromParcel(parcel: Parcel): StoreBean {
            return StoreBean(parcel)
        }

        /**
         * Returns an all-null array for the framework to fill.
         */
        override fun newArray(size: Int): Array<StoreBean?> {
            return arrayOfNulls(size)
        }
    }
}
