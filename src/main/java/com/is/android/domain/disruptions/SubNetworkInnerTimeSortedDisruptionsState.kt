/*
 * Holds a disruption level, category and criticity plus two id lists, current and future, and
 * parcels them in a fixed order: three strings, then each list as a count followed by its ids.
 * createFromParcel reads in exactly that order, so any change to writeToParcel must be mirrored
 * there, or later fields are read from the wrong place.
 */
package com.`is`.android.domain.disruptions

import android.os.Parcel
import android.os.Parcelable

data class SubNetworkInnerTimeSortedDisruptionsState(
    val level: String = "",
    val category: String = "",
    val criticity: String = "",
    val currents: List<SubNetworkInnerDisruptionId> = emptyList(),
    val futures: List<SubNetworkInnerDisruptionId> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level)
        parcel.writeString(category)
        parcel.writeString(criticity)
        // The count tells the reader how many ids to read before the futures count. For example,
        // two currents are written as 2, id, id.
        parcel.writeInt(currents.size)
        currents.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(futures.size)
        futures.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SubNetworkInnerTimeSortedDisruptionsState> {
        override fun createFromParcel(parcel: Parcel): SubNetworkInnerTimeSortedDisruptionsState {
            val level = parcel.readString()!!
            val category = parcel.readString()!!
            val criticity = parcel.readString()!!

            val currentsSize = parcel.readInt()
            val currentsList = mutableListOf<SubNetworkInnerDisruptionId>()

            // Uses the id creator, so each id is read in the same format its own writeToParcel
            // used.
            repeat(currentsSize) {
                currentsList.add(SubNetworkInnerDisruptionId.createFromParcel(parcel))
            }

            val futuresSize = parcel.readInt()
            val futuresList = mutableListOf<SubNetworkInnerDisruptionId>()

            repeat(futuresSize) {
                futuresList.add(SubNetworkInnerDisruptionId.createFromParcel(parcel))
            }

            return SubNetworkInnerTimeSortedDisruptionsState(level, category, criticity, currentsList, futuresList)
        }

        override fun newArray(size: Int): Array<SubNetworkInnerTimeSortedDisruptionsState?> {
            return arrayOfNulls(size)
        }
    }
}
