/*
 * A parcelable value holding a departure date, an optional wait and several optional text fields.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package com.`is`.android.domain.trip.results

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Schedule(
    val departureDateTime: Date? = null,
    val departureWait: Int? = null,
    val realTime: String? = null,
    val info: String? = null,
    val vehicleName: String? = null,
    val routeDisplay: String? = null,
    val platformLane: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Schedule> {
            override fun createFromParcel(parcel: Parcel): Schedule = with(parcel) {
                return Schedule(
                    readSerializable() as Date?,
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Schedule>(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Date is written with writeSerializable, which is why createFromParcel reads it with
        // readSerializable and casts it.
        out.writeSerializable(departureDateTime)
        if (departureWait != null) {
            out.writeInt(1)
            out.writeInt(departureWait)
        } else {
            out.writeInt(0)
        }
        out.writeString(realTime)
        out.writeString(info)
        out.writeString(vehicleName)
        out.writeString(routeDisplay)
        out.writeString(platformLane)
    }
}
