/*
 * Carries optional tagging flags through a Parcel. Each nullable Boolean is written as a presence
 * int, followed by a value int only when it is present. CREATOR reads the values back in the same
 * order.
 */
package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable

data class TaggingInfo(
    val mode: String? = null,
    val isFreeFloatingVehicle: Boolean? = null,
    val isRidesharingVehicle: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TaggingInfo> {
        /**
         * Reads must follow writeToParcel's order: mode first, then each flag's presence int and
         * its value int. For example, written 1,0 reads back as false, and a written 0 reads back
         * as null without reading a second int.
         */
        override fun createFromParcel(parcel: Parcel): TaggingInfo = with(parcel) {
            TaggingInfo(
                readString(),
                when (readInt()) {
                    0 -> null
                    else -> readInt() != 0
                },
                when {
                    readInt() != 0 -> readInt() != 0
                    else -> null
                }
            )
        }

        override fun newArray(size: Int): Array<TaggingInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        when (isFreeFloatingVehicle) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isFreeFloatingVehicle) 1 else 0)
            }
        }
        when (isRidesharingVehicle) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isRidesharingVehicle) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
