/*
 * Carries one driver's name, phone, city and company as a Parcelable, written as four strings in
 * that fixed order; TaxiItem embeds these in its own parcel.
 */
package com.calberio.route.data.taxi.model

import android.os.Parcel
import android.os.Parcelable

data class TaxiDriver(val name: String, val phone: String, val city: String, val company: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(phone)
        out.writeString(city)
        out.writeString(company)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaxiDriver> {
        /**
         * The parcel holds bare strings with no names, so this read order must mirror
         * writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): TaxiDriver {
            return TaxiDriver(
                name = parcel.readString(),
                phone = parcel.readString(),
                city = parcel.readString(),
                company = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TaxiDriver?> {
            return arrayOfNulls(size)
        }
    }

}
