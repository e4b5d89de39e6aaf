/*
 * Holds one disruption id and carries it through an Android Parcel as a single string, so lists of
 * ids can be nested in other parcelable types.
 */
package com.`is`.android.domain.disruptions

import android.os.Parcel
import android.os.Parcelable

data class SubNetworkInnerDisruptionId(
    val id: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<SubNetworkInnerDisruptionId> {
        override fun createFromParcel(parcel: Parcel): SubNetworkInnerDisruptionId {
            // Reads back the one string that writeToParcel wrote. id is never null when written,
            // so the !! holds.
            return SubNetworkInnerDisruptionId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubNetworkInnerDisruptionId?> {
            return arrayOfNulls(size)
        }
    }

}
