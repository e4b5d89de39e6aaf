/*
 * Trip-planning settings that travel through a Parcel. The two Profile values and each excluded
 * Modes entry are written as enum names, and the three flags as 1/0 ints. The reader consumes
 * values by position, so writeToParcel and createFromParcel must keep the same field order.
 * excludedModes is marked JsonIgnore for Jackson and not exposed for Gson.
 */
package com.calberio.instantbase.model.user

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.google.gson.annotations.Expose
import com.calberio.model.core.data.transport.Modes

@Deprecated(message = "Do not use")
data class TripPlanner(
        val bikeProfile: Profile = Profile.NORMAL,
        val walkProfile: Profile = Profile.NORMAL,
        @JsonIgnore
        @Expose(serialize = false, deserialize = false)
        val excludedModes: List<Modes> = emptyList(),
        val showAccessibility: Boolean = false,
        val wheelchairAccessible: Boolean = false,
        val useSchool: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TripPlanner> {
        override fun createFromParcel(parcel: Parcel): TripPlanner {
            // valueOf throws if the stored name matches no Profile constant, and !! throws on a
            // null string.
            val bikeProfile = Profile.valueOf(parcel.readString()!!)
            val walkProfile = Profile.valueOf(parcel.readString()!!)
            // The list arrives as a count followed by that many names. For example, a count of 2
            // makes the reader take the next two strings as Modes, and only then the booleans.
            val excludedModes = Array(
                    parcel.readInt()
            ) {
                Modes.valueOf(parcel.readString()!!)
            }
            val showAccessibility = parcel.readInt() != 0
            val wheelchairAccessible = parcel.readInt() != 0
            val useSchool = parcel.readInt() != 0

            return TripPlanner(
                    bikeProfile,
                    walkProfile,
                    listOf(*excludedModes),
                    showAccessibility,
                    wheelchairAccessible,
                    useSchool
            )
        }

        override fun newArray(size: Int): Array<TripPlanner?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bikeProfile.name)
        parcel.writeString(walkProfile.name)
        // The count is written before the names so the reader knows how many strings to take
        // before the flags.
        parcel.writeInt(excludedModes.size)
        for (modes in excludedModes) {
            parcel.writeString(modes.name)
        }
        parcel.writeInt(if (showAccessibility) 1 else 0)
        parcel.writeInt(if (wheelchairAccessible) 1 else 0)
        parcel.writeInt(if (useSchool) 1 else 0)
    }
}
