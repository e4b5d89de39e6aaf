/*
 * Holds a note's code and description, serialized by Gson through the exposed fields and passed
 * between Android components as a Parcelable.
 */
package com.`is`.android.domain.schedules.timesheet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class TimesheetNote(
    @Expose val code: String? = null,
    @Expose var description: String? = null
) : Parcelable {
    /**
     * Reads code then description, matching the order in writeToParcel; both are strings, so a
     * swapped order would silently exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimesheetNote> {
        override fun createFromParcel(parcel: Parcel): TimesheetNote {
            return TimesheetNote(parcel)
        }

        override fun newArray(size: Int): Array<TimesheetNote?> {
            return arrayOfNulls(size!!)
        }
    }
}
