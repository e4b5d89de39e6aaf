/*
 * Carries operator id, service name, waiting time, booking link and seat count through an Android
 * Parcel, written and read by hand.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.vtc

import android.os.Parcel
import android.os.Parcelable

data class VtcInfo(
    val operatorid: String? = null,
    val serviceName: String? = null,
    val waitingTime: Int = 0,
    val bookingLink: String? = null,
    val nbSeats: Int = 0
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operatorid)
        parcel.writeString(serviceName)
        parcel.writeInt(waitingTime)
        parcel.writeString(bookingLink)
        parcel.writeInt(nbSeats)
    }

    /**
     * Named CREATOR because Android finds a Parcelable's creator under that name; newArray returns
     * an array of nulls to be filled.
     */
    companion object CREATOR : Parcelable.Creator<VtcInfo> {
        override fun createFromParcel(parcel: Parcel): VtcInfo {
            return VtcInfo(parcel)
        }

        override fun newArray(size: Int): Array<VtcInfo?> {
            return arrayOfNulls(size)
        }
    }
}
