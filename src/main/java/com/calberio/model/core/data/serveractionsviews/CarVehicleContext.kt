/*
 * Represents one of three vehicle contexts as a Parcelable sealed hierarchy. Each variant writes
 * its own fields, and its companion CREATOR reads them back in the same order. No subtype tag is
 * written, so a reader must already know which variant's CREATOR to use.
 */
package com.calberio.model.core.data.serveractionsviews

import android.os.Parcel
import android.os.Parcelable

import com.calberio.model.core.data.place.Poi

sealed class CarVehicleContext : Parcelable {
    object Form : CarVehicleContext() {

        @JvmField
        val CREATOR: Parcelable.Creator<Form> = object : Parcelable.Creator<Form> {
            // Returns the shared singleton rather than a new instance, and reads the int so the
            // parcel position moves past what writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel) = Form.also {
                // Consume the marker written by writeToParcel
                parcel.readInt()
            }

            override fun newArray(size: Int) = arrayOfNulls<Form>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data class Place(
        val placeItemId: String,
        val brandId: String,
    ) : CarVehicleContext() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(placeItemId)
            out.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Place> = object : Parcelable.Creator<Place> {
                // Reads placeItemId then brandId to match the write order; the non-null assertion
                // throws if either string comes back null.
                override fun createFromParcel(parcel: Parcel) =
                    Place(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Place>(size)
            }
        }
    }

    data class PlacePoi(
        val poi: Poi,
        val placeItemId: String,
        val brandId: String,
    ) : CarVehicleContext() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Poi is written inline with no marker, so the CREATOR must read it through
            // Poi.CREATOR before the two strings for the positions to line up.
            poi.writeToParcel(out, flags)
            out.writeString(placeItemId)
            out.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlacePoi> = object : Parcelable.Creator<PlacePoi> {
                override fun createFromParcel(parcel: Parcel) = PlacePoi(
                    (Poi.CREATOR.createFromParcel(parcel)),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<PlacePoi>(size)
            }
        }
    }
}
