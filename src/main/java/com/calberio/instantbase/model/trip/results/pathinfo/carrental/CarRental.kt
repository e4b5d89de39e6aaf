/*
 * Holds one rental car's operator, id, category, brand, model and optional limit start time,
 * mapped from JSON keys by the annotations and passed between Android components as a Parcelable.
 * writeToParcel writes the six fields as strings in constructor order. The CREATOR companion reads
 * them back in that same order, so the two sequences must change together.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.carrental

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class CarRental(
        @JsonProperty("operatorid") @SerializedName("operatorid") var operatorId: String,
        @JsonProperty("id") var id: String,
        @JsonProperty("category") var category: String,
        @JsonProperty("brand") var brand: String,
        @JsonProperty("model") var model: String,
        @JsonProperty("limitstarttime") var limitStartTime: String?
) : Parcelable {

    /**
     * Only limitStartTime can be written as null, because the other five properties are non-null
     * Strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operatorId)
        parcel.writeString(id)
        parcel.writeString(category)
        parcel.writeString(brand)
        parcel.writeString(model)
        parcel.writeString(limitStartTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarRental> {
        /**
         * The first five reads use !!, so a parcel holding null in any of those slots throws here.
         * limitStartTime keeps whatever nullable string was written.
         */
        override fun createFromParcel(parcel: Parcel): CarRental {
            return CarRental(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
            )
        }

        /**
         * Android uses this to size typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<CarRental?> {
            return arrayOfNulls(size)
        }
    }

}
