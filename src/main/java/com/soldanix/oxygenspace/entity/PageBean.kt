/*
 * Paging parameters, defaulting to page 1, size 10 and paging on, that can be passed through an
 * Android Parcel.
 */
package com.soldanix.oxygenspace.entity

import android.os.Parcel
import android.os.Parcelable

data class PageBean(
    val index: Int = 1,
    val paging: Boolean =true,
    val size: Int = 10
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; paging comes back true for any
     * nonzero int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(if (paging) 1 else 0)
        dest.writeInt(size)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PageBean> {
            override fun createFromParcel(parcel: Parcel): PageBean {
                return PageBean(parcel)
            }

            override fun newArray(size: Int): Array<PageBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
