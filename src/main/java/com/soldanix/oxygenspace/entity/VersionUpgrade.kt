/*
 * Holds the fields of a version upgrade prompt and implements Parcelable so it can be passed in an
 * Intent or Bundle. The fields are written and read by hand, so writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.soldanix.oxygenspace.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 版本升级信息
 */
data class VersionUpgrade(var content: String,
                          val enforceFlag: Int,
                          val forcedVer: String,
                          val link: String,
                          val targetVer: String,
                          val title: String):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in exactly this
     * sequence, so reordering either side breaks decoding.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(enforceFlag)
        parcel.writeString(forcedVer)
        parcel.writeString(link)
        parcel.writeString(targetVer)
        parcel.writeString(title)
    }
    companion object CREATOR : Parcelable.Creator<VersionUpgrade> {
        /**
         * Each readString result is asserted non-null with !! to fit the non-null String
         * properties.
         */
        override fun createFromParcel(parcel: Parcel): VersionUpgrade {
            return VersionUpgrade(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<VersionUpgrade?> {
            return arrayOfNulls(size)
        }
    }
}
