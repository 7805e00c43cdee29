/*
 * Immutable device record that Android can pass between components inside a Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.soldanix.oxygenspace.entity

import android.os.Parcel
import android.os.Parcelable

data class RepairInfoDataBean(
    val id: String,
    val deviceName: String,
    val deviceCode: String,
    val deviceType: Int
) : Parcelable {
    /**
     * Writes the three strings and then the int, which is the exact order createFromParcel reads
     * them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(deviceName)
        parcel.writeString(deviceCode)
        parcel.writeInt(deviceType)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepairInfoDataBean> {
        /**
         * Each !! requires a non-null string, so a parcel holding null for any of the three
         * strings throws.
         */
        override fun createFromParcel(parcel: Parcel): RepairInfoDataBean {
            return RepairInfoDataBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RepairInfoDataBean?> {
            return arrayOfNulls(size)
        }
    }

}
