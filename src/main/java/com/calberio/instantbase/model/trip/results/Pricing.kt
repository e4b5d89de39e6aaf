/*
 * Holds a trip result's price, currency, fare states, fare details and actions, and moves them
 * between Android components as a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. Nullable values get a 0/1 flag
 * before their payload, and lists get a count before their items. The nested PricingInformation is
 * embedded inline through its own parcel methods.
 */
package com.calberio.instantbase.model.trip.results

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calberio.instantbase.model.trip.FareSubscriptionCoverage
import com.calberio.instantbase.model.trip.JourneyFareInformation
import com.calberio.webservice.core.data.ActionResponse

data class Pricing(
    @SerializedName("totalcost")
    val totalCost: Int? = null,
    @SerializedName("currency")
    val currency: String? = null,
    val fareAvailability: FareAvailability? = null,
    val fareSubscriptionCoverage: FareSubscriptionCoverage? = null,
    @SerializedName("fareinformations")
    val fareInformation: List<JourneyFareInformation> = emptyList(),
    val pricingInformation: PricingInformation? = null,
    val actions: List<ActionResponse> = emptyList(),
    val displayFareDetails: Boolean = true
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null
    else FareAvailability.valueOf(parcel.readString()!!),
        if(parcel.readInt() == 0) null
        else FareSubscriptionCoverage.valueOf(parcel.readString()!!),
        mutableListOf<JourneyFareInformation?>().apply {
            // The leading count sets how many items follow; a count of 0 yields an empty list.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(Pricing::class.java.classLoader))
            }
        } as List<JourneyFareInformation>,
        if(parcel.readInt() == 0) null else PricingInformation(parcel),
        mutableListOf<ActionResponse?>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(Pricing::class.java.classLoader))
            }
        } as List<ActionResponse>,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if(totalCost == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(totalCost)
            }
            writeString(currency)
            if(fareAvailability == null) writeInt(0)
            else {
                writeInt(1)
                writeString(fareAvailability.name)
            }
            if(fareSubscriptionCoverage == null) writeInt(0)
            else {
                writeInt(1)
                writeString(fareSubscriptionCoverage.name)
            }
            writeInt(fareInformation.size)
            fareInformation.forEach { writeParcelable(it, flags) }
            if(pricingInformation == null) writeInt(0)
            else {
                writeInt(1)
                // This is written with its own writeToParcel rather than writeParcelable, so no
                // class name precedes it and the reader calls PricingInformation(parcel) directly.
                pricingInformation.writeToParcel(this, flags)
            }
            writeInt(actions.size)
            actions.forEach { writeParcelable(it, flags) }
            // Stored as 1 or 0; any nonzero int reads back as true.
            writeInt(if(displayFareDetails) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Pricing> {
        override fun createFromParcel(parcel: Parcel) = Pricing(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Pricing>(size)
    }
}
