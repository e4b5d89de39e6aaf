/*
 * Holds a disruption response made of a timestamp, time-sorted disruptions per line and a flat
 * list of disruptions, and carries it across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: the timestamp, then a null flag, size and
 * items for lines, then a size and items for disruptions. getAllDisruptions flattens the per-line
 * data. itOrEmpty swaps a null response for an empty one.
 */
package com.`is`.android.domain

import android.os.Parcel
import android.os.Parcelable

import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions

class LinesDisruptionsResponse(
        var timestamp: String? = null,
        var lines: List<TimeSortedLinesDisruptions>? = mutableListOf(),
        val disruptions: List<LinesDisruption> = mutableListOf()
) : Parcelable {

    /**
     * For each line, current disruptions come before its future ones. A null lines list gives an
     * empty result, and duplicates across lines are kept.
     */
    fun getAllDisruptions() = mutableListOf<LinesDisruption?>().apply {
        lines?.forEach { line ->
            line.currentDisruptions?.let { addAll(it) }
            line.futureDisruptions?.let { addAll(it) }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(timestamp)
            lines.let {
                // A flag of 0 marks null, so a null list reads back as null rather than as an
                // empty list.
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { line -> writeParcelable(line, flags) }
                }
            }
            writeInt(disruptions.size)
            disruptions.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LinesDisruptionsResponse> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // Reads in write order. For lines, the first int is the null flag and the second is
            // the size, so 1, 2 followed by two parcelables gives a list of two.
            LinesDisruptionsResponse(
                    readString(),
                    (if (readInt() == 0) null else readInt().let { size ->
                        ArrayList<TimeSortedLinesDisruptions?>(size).apply {
                            repeat(size) { add(readParcelable(LinesDisruptionsResponse::class.java.classLoader)) }
                        }
                    }) as List<TimeSortedLinesDisruptions>?,
                    mutableListOf<LinesDisruption?>().apply {
                        repeat(readInt()) {
                            add(readParcelable(LinesDisruptionsResponse::class.java.classLoader))
                        }
                    } as List<LinesDisruption>
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LinesDisruptionsResponse?>(size)
    }
}

fun LinesDisruptionsResponse?.itOrEmpty() = this ?: LinesDisruptionsResponse()
