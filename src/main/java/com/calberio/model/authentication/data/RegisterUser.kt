/*
 * Holds the sign-up data for a new account and implements Parcelable by hand. writeToParcel and
 * createFromParcel must handle the six fields in the same order.
 */
package com.calberio.model.authentication.data

import android.os.Parcel
import android.os.Parcelable

data class RegisterUser(
    val lastName: String,
    val firstName: String,
    val email: String,
    val password: String,
    val phone: String?,
    val birthDate: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(lastName)
        writeString(firstName)
        writeString(email)
        writeString(password)
        writeString(phone)
        writeString(birthDate)
    }

    companion object CREATOR : Parcelable.Creator<RegisterUser> {
        /**
         * Fields are read back in the order writeToParcel wrote them. The first four must be
         * non-null, and !! throws NullPointerException if a null was written.
         */
        override fun createFromParcel(parcel: Parcel) = RegisterUser(
                lastName = parcel.readString()!!,
                firstName = parcel.readString()!!,
                email = parcel.readString()!!,
                password = parcel.readString()!!,
                phone = parcel.readString(),
                birthDate = parcel.readString()
        )

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<RegisterUser?> = Array(size) { null }
    }
}
