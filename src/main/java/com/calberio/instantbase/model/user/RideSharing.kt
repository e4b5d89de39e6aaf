/*
 * Holds three notification switches as a Parcelable. Each flag is written as an int (1 or 0), and
 * they are read back in the same fixed order: email, SMS, letter.
 */
package com.calberio.instantbase.model.user

import android.os.Parcel
import android.os.Parcelable

@Deprecated(message = "Do not use")
data class RideSharing(
        var emailNotification: Boolean = false,
        var smsNotification: Boolean = false,
        var letterNotification: Boolean = false,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RideSharing> {
        /**
         * Reads three ints in the order writeToParcel wrote them. Any nonzero value becomes true,
         * so a stored 1 restores true and 0 restores false.
         */
        override fun createFromParcel(parcel: Parcel): RideSharing {
            return RideSharing(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<RideSharing?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel, because UserPreferences writes these three
     * ints directly into its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (emailNotification) 1 else 0)
        parcel.writeInt(if (smsNotification) 1 else 0)
        parcel.writeInt(if (letterNotification) 1 else 0)
    }
}
