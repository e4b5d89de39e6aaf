/*
 * Carries three display-ready strings for a taxi time estimate as a Parcelable, written and read
 * back in the fixed order start, end, duration.
 */
package com.calberio.route.data.taxi.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the taxi estimation duration.
 * The values are already formatted for display purpose.
 */
data class DurationItem(val start: String, val end: String, val duration: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(start)
        out.writeString(end)
        out.writeString(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DurationItem> {
        /**
         * Reads must follow the write order exactly; TaxiItem also calls this directly to read a
         * duration embedded in its own parcel.
         */
        override fun createFromParcel(parcel: Parcel): DurationItem {
            return DurationItem(
                start = parcel.readString(),
                end = parcel.readString(),
                duration = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DurationItem?> {
            return arrayOfNulls(size)
        }
    }
}
