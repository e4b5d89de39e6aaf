/*
 * Describes a rental station by operator, id and an optional car count, readable from JSON and
 * carried as a Parcelable. writeToParcel and the CREATOR companion must use the same sequence: two
 * strings, then a presence flag, then the count only when it is present.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.carrental

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class CarRentalStation(
    @JsonProperty("operatorid") @SerializedName("operatorid") var operatorId: String,
    @JsonProperty("id") var id: String,
    @JsonProperty("nbCars") var nbCars: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operatorId)
        parcel.writeString(id)
        // A leading 0/1 flag marks whether nbCars is present
        val cars = nbCars
        if (cars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cars)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarRentalStation> {
        override fun createFromParcel(parcel: Parcel): CarRentalStation {
            // The flag is read before the count. For nbCars = 5 the parcel holds 1 then 5. For
            // null it holds only 0, so no second int is read and the field stays null.
            return CarRentalStation(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CarRentalStation?> {
            return arrayOfNulls(size)
        }
    }

}
