/*
 * Holds a destination label and a count, which Gson serializes through the exposed fields and
 * which travels between Android components as a Parcelable.
 */
package com.`is`.android.domain.schedules.timesheet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class DestinationDisplay(
    @Expose var display: String? = null ,
    @Expose var count: Int = 0): Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them, display then count;
     * changing one order without the other corrupts the restored object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DestinationDisplay> {
        override fun createFromParcel(parcel: Parcel): DestinationDisplay {
            return DestinationDisplay(parcel)
        }

        override fun newArray(size: Int): Array<DestinationDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
