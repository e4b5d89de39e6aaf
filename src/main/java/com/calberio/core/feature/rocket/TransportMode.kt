/*
 * Transport modes made Parcelable by name: writeToParcel stores the name and the creator restores
 * it through valueOf.
 */
package com.calberio.core.feature.rocket

import android.os.Parcel
import android.os.Parcelable

enum class TransportMode : Parcelable {
    UNKNOWN,
    CARSHARING, BIKESHARING, RIDESHARING, PRIVATETAXI, KICKSCOOTER;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransportMode> {
            // Throws if the read string is null or names no constant.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TransportMode>(size)
        }
    }
}
