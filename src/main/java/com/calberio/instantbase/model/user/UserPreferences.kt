/*
 * Bundles user preferences into one Parcel stream. The two own flags come first, then
 * RideSharing's three ints inline, then a presence marker, then the TripPlanner fields if present.
 */
package com.calberio.instantbase.model.user

import android.os.Parcel
import android.os.Parcelable

@Deprecated(message = "Do not use")
data class UserPreferences(
        var acceptSmokers: Boolean = false,
        var loyaltyProgramEnabled: Boolean = false,
        var rideSharing: RideSharing = RideSharing(),
        var tripPlanner: TripPlanner? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserPreferences> {
        override fun createFromParcel(parcel: Parcel): UserPreferences {
            // Kotlin evaluates constructor arguments left to right, which keeps these reads in the
            // order writeToParcel produced them.
            return UserPreferences(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    RideSharing.createFromParcel(parcel),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Only reached when the marker is nonzero. Reading continues right after
                        // the marker.
                        TripPlanner.createFromParcel(parcel)
                    }
            )
        }

        override fun newArray(size: Int): Array<UserPreferences?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (acceptSmokers) 1 else 0)
        parcel.writeInt(if (loyaltyProgramEnabled) 1 else 0)
        // Writes into the same parcel, so RideSharing's ints sit between the two flags and the
        // marker.
        rideSharing.writeToParcel(parcel, flags)
        // A 0 marker alone encodes a null tripPlanner. A 1 is followed by the TripPlanner fields,
        // which createFromParcel reads only after seeing that 1.
        if (tripPlanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tripPlanner?.writeToParcel(parcel, flags)
        }
    }
}
