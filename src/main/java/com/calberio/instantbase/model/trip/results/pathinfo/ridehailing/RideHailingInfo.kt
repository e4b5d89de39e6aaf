/*
 * Carries a ride-hailing offer's ids, service name, waiting time, seat count and optional fleet
 * details through Android Parcels. Fields are written and read in constructor order: three
 * strings, two ints, then the nested fleet object.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.ridehailing

import android.os.Parcel
import android.os.Parcelable

import com.calberio.webservice.core.data.msp.FleetInfoResponse

data class RideHailingInfo(
    val id: String? = null,
    val operatorid: String,
    val serviceName: String,
    val waitingTime: Int = 0,
    val nbSeats: Int = 0,
    val fleetInfo: FleetInfoResponse? = null
) : Parcelable {

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(id)
        parcelOut.writeString(operatorid)
        parcelOut.writeString(serviceName)
        parcelOut.writeInt(waitingTime)
        parcelOut.writeInt(nbSeats)
        // writeParcelable records the nested object's class name ahead of its contents, or a null
        // marker, so fleetInfo may be null.
        parcelOut.writeParcelable(fleetInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideHailingInfo> {
        override fun createFromParcel(parcel: Parcel): RideHailingInfo {
            // The fleet object is rebuilt through this class's class loader, which must be able to
            // find FleetInfoResponse. id is read without !! because it may be null.
            return RideHailingInfo(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(RideHailingInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RideHailingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
