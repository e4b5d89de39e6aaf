/*
 * Pairs a new and an old Poi and parcels them by handing each to Poi's own parcel format, new
 * first.
 */
package com.calberio.model.core.data.place

import android.os.Parcel
import android.os.Parcelable

data class CheckPlacePoi (val newPoi: Poi, val oldPoi: Poi) : Parcelable {
    override fun describeContents(): Int { return 0}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        newPoi.writeToParcel(parcel, flags)
        oldPoi.writeToParcel(parcel, flags)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckPlacePoi> = object : Parcelable.Creator<CheckPlacePoi> {
            override fun createFromParcel(source: Parcel): CheckPlacePoi {
                // Reads in the order writeToParcel wrote, newPoi then oldPoi; Kotlin evaluates the
                // arguments left to right, so this order holds.
                return CheckPlacePoi(Poi.CREATOR.createFromParcel(source), Poi.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<CheckPlacePoi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
