/*
 * Describes a provider by id, mode, name and optional logo, and makes it Parcelable. writeToParcel
 * writes the four strings in the order createFromParcel reads them back.
 */
package com.calberio.model.maaspro

import android.os.Parcel
import android.os.Parcelable

data class Provider(
    val id: String,
    val mode: String,
    val name: String,
    val logo: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(mode)
        parcel.writeString(name)
        // Only logo may be null; createFromParcel asserts the other three with !!, so a null in
        // any of them throws.
        parcel.writeString(logo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Provider> = object : Parcelable.Creator<Provider> {
            override fun createFromParcel(parcel: Parcel) = Provider(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            // Returns an array of nulls of the given size.
            override fun newArray(size: Int) = arrayOfNulls<Provider>(size)
        }
    }
}
