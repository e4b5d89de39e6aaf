/*
 * Wraps a single congestion integer as a Parcelable, writing and reading only that int so a report
 * can pass through a Parcel.
 */
package com.calberio.model.crowdsourcing

import android.os.Parcel
import android.os.Parcelable

data class CrowdsourcingReport(val congestion: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(congestion)
    }

    companion object CREATOR : Parcelable.Creator<CrowdsourcingReport> {
        /**
         * Reads the int back in the same order writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel) = CrowdsourcingReport(parcel.readInt())
        override fun newArray(size: Int): Array<CrowdsourcingReport?> = arrayOfNulls(size)
    }
}
