/*
 * Holds a sub-network's id, name, nested disruption state and lines. It parcels them as two
 * strings, then the nested state inline, then a count and each line through writeParcelable.
 * createFromParcel reads them back in the same order. It reads the nested state with that type's
 * creator directly, because the state was written inline without the class name that
 * writeParcelable adds.
 */
package com.`is`.android.domain.disruptions

import android.os.Parcel
import android.os.Parcelable
import com.calberio.instantbase.model.line.Line

data class SubNetworkTimeSortedLinesDisruptionsRaw(
    val id: String = "",
    val name: String = "",
    val disruptions: SubNetworkInnerTimeSortedDisruptionsState = SubNetworkInnerTimeSortedDisruptionsState(),
    val lines: List<Line> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        disruptions.writeToParcel(parcel, flags)
        parcel.writeInt(lines.size)
        lines.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SubNetworkTimeSortedLinesDisruptionsRaw> {
        override fun createFromParcel(parcel: Parcel): SubNetworkTimeSortedLinesDisruptionsRaw {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val disruptions = SubNetworkInnerTimeSortedDisruptionsState.createFromParcel(parcel)

            val linesSize = parcel.readInt()
            val lines = mutableListOf<Line?>()

            for (i in 0 until linesSize) {
                // readParcelable needs a class loader to find the Line class named in the parcel,
                // so this class's own loader is passed in.
                lines.add(parcel.readParcelable<Line>(SubNetworkTimeSortedLinesDisruptionsRaw::class.java.classLoader))
            }

            // Entries are kept as read, without a per-entry null check
            @Suppress("UNCHECKED_CAST")
            val readLines = lines as List<Line>

            return SubNetworkTimeSortedLinesDisruptionsRaw(id, name, disruptions, readLines)
        }

        override fun newArray(size: Int): Array<SubNetworkTimeSortedLinesDisruptionsRaw?> {
            return arrayOfNulls(size)
        }
    }
}
