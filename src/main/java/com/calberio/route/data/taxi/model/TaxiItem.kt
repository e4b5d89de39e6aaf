/*
 * Parcels a taxi estimate with its drivers by calling the nested items' own write and read
 * methods. The layout is the duration's three strings, then a driver count, then four strings per
 * driver; createFromParcel reads that same sequence.
 */
package com.calberio.route.data.taxi.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds taxi response data.
 */
data class TaxiItem(val duration: DurationItem, val drivers: List<TaxiDriver>) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        duration.writeToParcel(out, flags)
        // The count tells the reader how many driver blocks follow; an empty list writes just 0.
        out.writeInt(drivers.size)
        drivers.forEach { driver ->
            driver.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaxiItem> {
        override fun createFromParcel(parcel: Parcel): TaxiItem {
            val duration = DurationItem.createFromParcel(parcel)
            val size = parcel.readInt()
            val drivers = ArrayList<TaxiDriver>(size)
            for (i in 0 until size) {
                drivers.add(TaxiDriver.createFromParcel(parcel))
            }

            return TaxiItem(duration = duration, drivers = drivers)
        }

        override fun newArray(size: Int): Array<TaxiItem?> {
            return arrayOfNulls(size)
        }
    }
}
