/*
 * Holds a user's account and company details and passes them between Android components as a
 * Parcelable. A Parcel is read back in sequence, so writeToParcel and the CREATOR must keep the
 * same field order. getCurrentIdentity derives a role number from the two business flags and
 * identityFlag.
 */
package com.soldanix.oxygenspace.entity

import android.os.Parcel
import android.os.Parcelable

data class LoginData(
    val companyName: String,
    var contactName: String?,//联系人
    val hotelId: String?,
    val hotelName: String?,
    val id: String?,
    val linkMan: String?,
    val obhBusinessFlag: Int?,
    val obhBusinessId: String?,
    val obhCoFlag: Int?,
    val identityFlag: Int = 1,
    var token: String?,
    var userHeadIcourl: String?,//头像
    val userPhone: String?,//手机号号码
    val shortCompanyName: String?,
    val icon: String?
)  : Parcelable {

    /**
     * Exposed to Java as currentIdentity(), because the default getter name would clash with the
     * getCurrentIdentity() function; it is recomputed on each access.
     */
    val currentIdentity: Int @JvmName("currentIdentity") get() = getCurrentIdentity()

    /**
     * Returns identityFlag only when both obhBusinessFlag and obhCoFlag are 1, returns 1 when only
     * obhCoFlag is 1, and returns 2 otherwise, with null counting as not 1; for example,
     * obhBusinessFlag 1 with obhCoFlag 0 returns 2.
     */
    fun getCurrentIdentity():Int{
        if(obhBusinessFlag != null && obhBusinessFlag == 1){//销售
            if(obhCoFlag != null && obhCoFlag == 1){   //关联企业用户
                return identityFlag
            }
        }
        if(obhCoFlag != null && obhCoFlag == 1){   //关联企业用户
            return 1
        }
        return 2
    }

    /**
     * True only when token has at least one non-whitespace character; a null, empty or blank token
     * gives false.
     */
    fun isLogin():Boolean{
        return !token.isNullOrBlank()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(companyName)
        dest.writeString(contactName)
        dest.writeString(hotelId)
        dest.writeString(hotelName)
        dest.writeString(id)
        dest.writeString(linkMan)
        // Nullable ints are written as a presence flag followed by the value
        if (obhBusinessFlag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(obhBusinessFlag)
        }
        dest.writeString(obhBusinessId)
        if (obhCoFlag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(obhCoFlag)
        }
        // identityFlag is non-nullable, so it is written without a presence flag.
        dest.writeInt(identityFlag)
        dest.writeString(token)
        dest.writeString(userHeadIcourl)
        dest.writeString(userPhone)
        dest.writeString(shortCompanyName)
        dest.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginData> = object : Parcelable.Creator<LoginData> {
            override fun createFromParcel(parcel: Parcel): LoginData {
                // Reads fields back in writeToParcel's exact order; a 0 flag yields null without
                // reading a value, and companyName, written non-null, is asserted with !!.
                return LoginData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int): Array<LoginData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
