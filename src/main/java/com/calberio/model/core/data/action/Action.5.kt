package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi

/**
 * Every action has a visual priority, an enabled state and a string resource label. Subtypes may
 * override willLeaveApp.
 */
sealed class Action {
    enum class Type { PRIMARY, SECONDARY, TERTIARY }
    abstract val type: Type
    abstract val enabled: Boolean

    @get:StringRes
    abstract val labelRes: Int

    /**
     * Whether processing this action takes the user out of the app.
     */
    open val willLeaveApp: Boolean = false

    companion object

    /**
     * Actions tied to a booking or quote from an operator identified by brandId.
     */
    sealed class Maas : Action() {

        data class CancelBooking(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            val bookingId: String,

            ) : Maas(), WithOperator, Parcelable {
            /**
             * This action is handled inside the app, so processing it never takes the user out.
             */
            override val willLeaveApp: Boolean
                get() = false

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The enum is stored by name, so reordering Type constants does not affect
                // parcels, but renaming a constant does.
                parcel.writeString(type.name)
                // Booleans are stored as ints; any non-zero value reads back as true.
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeString(bookingId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CancelBooking> = object : Parcelable.Creator<CancelBooking> {
                    override fun createFromParcel(parcel: Parcel): CancelBooking {
                        // Reads must mirror writeToParcel: type name, enabled as an int, labelRes,
                        // brandId, bookingId. Type.valueOf throws if the written name no longer
                        // matches an enum constant, for example after a Type value is renamed.
                        return CancelBooking(
                            Type.valueOf(parcel.readString()!!),
                            parcel.readInt() != 0,
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<CancelBooking?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class MaasUsageTaxiWebservice(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            val quoteId: String,
            val searchParameters: SearchParameters
        ) : Maas(), WithOperator, Parcelable {
            /**
             * This action is handled inside the app, so processing it never takes the user out.
             */
            override val willLeaveApp: Boolean
                get() = false

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeString(quoteId)
                // SearchParameters is written inline, with no presence flag, right after quoteId.
                // createFromParcel therefore always reads it back in that position and never
                // expects null here.
                searchParameters.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * All fields are optional, so a partially filled search still survives a parcel
             * round-trip.
             */
            data class SearchParameters(
                val from: Location? = null,
                val radius: Int? = null,
                val startDate: String? = null,
                val to: Location? = null
            ) : Parcelable {

                data class Location(
                    val id: String? = null,
                    val label: String? = null,
                    val latitude: Double? = null,
                    val longitude: Double? = null
                ) : Parcelable {
                    /**
                     * Throws NullPointerException when label, latitude or longitude is null.
                     * Callers must only convert locations that have all three values.
                     */
                    fun toPoi(): Poi {
                        return Poi(label = label!!, latLng = LatLng(latitude!!, longitude!!))
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(id)
                        parcel.writeString(label)
                        // A Double can't be written as null, so a leading 0 marks absence and a 1
                        // means a double follows. For example, latitude 48.85 is written as 1
                        // followed by 48.85, while a null latitude is written as 0 alone.
                        if (latitude == null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            parcel.writeDouble(latitude)
                        }
                        if (longitude == null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            parcel.writeDouble(longitude)
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
                            override fun createFromParcel(parcel: Parcel): Location {
                                // Fields are read back in the exact order writeToParcel wrote
                                // them: id, label, then a 0/1 presence flag before each
                                // coordinate. Reordering either side shifts every later read.
                                return Location(
                                    parcel.readString(),
                                    parcel.readString(),
                                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                                    if (parcel.readInt() != 0) parcel.readDouble() else null
                                )
                            }

                            override fun newArray(size: Int): Array<Location?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    if (from == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        from.writeToParcel(parcel, flags)
                    }
                    if (radius == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(radius)
                    }
                    // writeString accepts null and readString returns it, so startDate needs no
                    // presence flag.
                    parcel.writeString(startDate)
                    if (to == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        to.writeToParcel(parcel, flags)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<SearchParameters> = object : Parcelable.Creator<SearchParameters> {
                        override fun createFromParcel(parcel: Parcel): SearchParameters {
                            // Each nullable value is preceded by an int flag, 0 for null and 1 for
                            // present. The flag is read first, so reading the value only when it
                            // is non-zero keeps the parcel position aligned.
                            return SearchParameters(
                                if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                if (parcel.readInt() != 0) Location.CREATOR.createFromParcel(parcel) else null
                            )
                        }

                        override fun newArray(size: Int): Array<SearchParameters?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MaasUsageTaxiWebservice> = object : Parcelable.Creator<MaasUsageTaxiWebservice> {
                    override fun createFromParcel(parcel: Parcel): MaasUsageTaxiWebservice {
                        // Same order as writeToParcel. The trailing SearchParameters is decoded by
                        // its own CREATOR from the current parcel position.
                        return MaasUsageTaxiWebservice(
                            Type.valueOf(parcel.readString()!!),
                            parcel.readInt() != 0,
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            SearchParameters.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<MaasUsageTaxiWebservice?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
