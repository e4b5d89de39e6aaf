/*
 * Describes a place as a parcelable value with a display name, optional address parts, a type
 * string, coordinates, an id and transport modes. The id defaults to text built from the
 * coordinates, and init also replaces any all-digit id with that text. Parcelling is written by
 * hand: writeToParcel and CREATOR must handle the fields in the same order, and CheckPlacePoi
 * reuses both to nest two Poi values.
 */
package com.calberio.model.core.data.place

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.transport.Modes

/**
 * id is a var so that init can overwrite it; hashCode and the generated equals both use id, so
 * changing it later changes the object's hash.
 */
data class Poi(val name: String,
               val city: String? = null,
               val postalCode: String? = null,
               val address: String? = null,
               val brandId: String? = null,
               val type: String = TYPE_ADDRESS,
               val latLng: LatLng,
               var id: String = "ADDRESS|${latLng.latitude},${latLng.longitude}",
               val modes: List<Modes> = emptyList(),
               val isCurrentUserPosition: Boolean = false) : Parcelable {

    /**
     * Runs on every construction, including createFromParcel, so a numeric id read from a parcel
     * is also replaced.
     */
    init {
        // Purely numeric ids are replaced by the coordinate-based place id
        if(TextUtils.isDigitsOnly(id)) {
            id = placeId
        }
    }

    /**
     * Recomputed from latLng on each read and matches the id default, for example
     * "ADDRESS|45.0,5.5".
     */
    val placeId: String get() = "ADDRESS|${latLng.latitude},${latLng.longitude}"

    override fun describeContents(): Int { return 0 }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + latLng.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + modes.hashCode()
        result = 31 * result + (if (isCurrentUserPosition) 1 else 0)
        return result
    }

    /**
     * The write order is the contract with createFromParcel; modes are written as a count followed
     * by each enum name, and the boolean as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(city)
        parcel.writeString(postalCode)
        parcel.writeString(address)
        parcel.writeString(brandId)
        parcel.writeString(type)
        parcel.writeParcelable(latLng, flags)
        parcel.writeString(id)
        parcel.writeInt(modes.size)
        for (i in modes.indices)
            parcel.writeString(modes[i].name)
        parcel.writeInt(if (isCurrentUserPosition) 1 else 0)
    }

    companion object {
        const val TYPE_ADDRESS = "ADDRESS"
        const val TYPE_USER_POSITION = "MY_POSITION"

        @JvmField
        val CREATOR: Parcelable.Creator<Poi> = object : Parcelable.Creator<Poi> {
            // Reads back in write order; the !! calls throw if name, type, latLng or id come back
            // null, and Modes.valueOf throws on an unknown mode name.
            override fun createFromParcel(source: Parcel): Poi {
                val name = source.readString()
                val city = source.readString()
                val postalCode = source.readString()
                val address = source.readString()
                val brandId = source.readString()
                val type = source.readString()
                // Passes Poi's class loader so that the LatLng class can be found while
                // unparcelling.
                val latLng = source.readParcelable<LatLng>(Poi::class.java.classLoader)
                val id = source.readString()
                val modeSize = source.readInt()
                val modes = ArrayList<Modes>(modeSize)
                for (i in 0 until modeSize) modes.add(Modes.valueOf(source.readString()!!))
                val isCurrentUserPosition = source.readInt() != 0

                return Poi(name = name!!,
                           city = city,
                           postalCode = postalCode,
                           address = address,
                           brandId = brandId,
                           type = type!!,
                           latLng = latLng!!,
                           id = id!!,
                           modes = modes,
                           isCurrentUserPosition = isCurrentUserPosition)
            }

            override fun newArray(size: Int): Array<Poi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
