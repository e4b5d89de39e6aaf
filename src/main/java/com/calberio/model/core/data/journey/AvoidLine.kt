/*
 * Describes a transit line to avoid and makes it Parcelable by writing its eight string fields and
 * reading them back in the same order.
 */
package com.calberio.model.core.data.journey

import android.os.Parcel
import android.os.Parcelable

data class AvoidLine constructor(
    val id: String,
    val operatorId: String?,
    val name: String,
    val imageTimestamp: String?,
    val imageName: String?,
    val mode: String,
    val lineColor: String,
    val lineTextColor: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly, because Parcel values are read back by
     * position, not by name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(operatorId)
            writeString(name)
            writeString(imageTimestamp)
            writeString(imageName)
            writeString(mode)
            writeString(lineColor)
            writeString(lineTextColor)
        }
    }

    companion object CREATOR : Parcelable.Creator<AvoidLine> {
        /**
         * Fields read with !! are non-null in the constructor, so a null in any of those slots
         * throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            AvoidLine(
                id = parcel.readString()!!,
                operatorId = parcel.readString(),
                name = parcel.readString()!!,
                imageTimestamp = parcel.readString(),
                imageName = parcel.readString(),
                mode = parcel.readString()!!,
                lineColor = parcel.readString()!!,
                lineTextColor = parcel.readString()!!,
            )

        /**
         * Returns an array of nulls of the given size for the parcel framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<AvoidLine?>(size)
    }
}
