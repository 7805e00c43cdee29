/*
 * Hotel summary with five nullable strings that Android passes between components as a Parcelable.
 * The write and read methods must list the fields in the same order.
 */
package com.soldanix.oxygenspace.entity

import android.os.Parcel
import android.os.Parcelable

data class ShareHotelBean(
    val vision: String?,
    val hotelName: String?,
    val address: String?,
    val icon: String?,
    val hotelId: String?
) : Parcelable {
    /**
     * Writes the five strings in declaration order. writeString accepts null, so missing values
     * are written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vision)
        parcel.writeString(hotelName)
        parcel.writeString(address)
        parcel.writeString(icon)
        parcel.writeString(hotelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareHotelBean> {
        /**
         * Reads the strings in the order they were written and keeps nulls. No field is asserted
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): ShareHotelBean {
            return ShareHotelBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size, used when a parcel holds an array of
         * these objects.
         */
        override fun newArray(size: Int): Array<ShareHotelBean?> {
            return arrayOfNulls(size)
        }
    }
}
