/*
 * Holds a locality's ids, name and optional coordinates and moves them through Android Parcels.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them: three
 * strings, then for each coordinate an int flag followed by a double only when the flag is
 * nonzero. Any change to one side needs the same change to the other.
 */
package com.`is`.android.domain.network.location

import android.os.Parcel
import android.os.Parcelable

data class Locality(
    val idDatabase: String? = null,
    val id: String? = null,
    val name: String? = null,
    val lat: Double? = null,
    val lng: Double? = null
) : Parcelable {

    /**
     * A flag of 0 yields null and reads no double, so the next read stays aligned with what was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idDatabase)
        parcel.writeString(id)
        parcel.writeString(name)
        // Each nullable coordinate is preceded by a presence flag (1 = present, 0 = null)
        lat?.let {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        } ?: run { parcel.writeInt(0) }
        lng?.let {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin exposes it as the static CREATOR field that Android looks up to
     * rebuild a Locality from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Locality> {

        override fun createFromParcel(parcel: Parcel): Locality {
            return Locality(parcel)
        }

        override fun newArray(size: Int): Array<Locality?> {
            return arrayOfNulls(size)
        }
    }
}
