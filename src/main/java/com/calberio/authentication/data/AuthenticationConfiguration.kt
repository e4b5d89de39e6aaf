/*
 * Holds one authentication option's five string settings and implements Parcelable by hand, so it
 * can be written into and rebuilt from a Parcel.
 */
package com.calberio.authentication.data

import android.os.Parcel
import android.os.Parcelable

data class AuthenticationConfiguration(
    val authorizeUri: String,
    val baseUrl: String,
    val clientId: String,
    val redirectUri: String,
    val type: String
) : Parcelable {

    /**
     * Fields are written in a fixed order and createFromParcel reads them back by position, so
     * both lists must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorizeUri)
        parcel.writeString(baseUrl)
        parcel.writeString(clientId)
        parcel.writeString(redirectUri)
        parcel.writeString(type)
    }

    /**
     * Zero, because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthenticationConfiguration> {
        /**
         * Each readString() is asserted non-null, so a parcel holding a null or missing string
         * throws NullPointerException instead of building a half-empty object.
         */
        override fun createFromParcel(parcel: Parcel): AuthenticationConfiguration {
            return AuthenticationConfiguration(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AuthenticationConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
