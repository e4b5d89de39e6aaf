/*
 * A closed set of parcelable contexts, one subclass per kind of item detail, each carrying only
 * string IDs and sometimes a vehicle enum. Each subclass writes its fields to a Parcel in
 * declaration order and reads them back in that same order through its own CREATOR. Enum values
 * travel as their constant name and are restored with valueOf. The read order in each
 * createFromParcel must match the write order in writeToParcel, because the parcel stores no field
 * names.
 */
package com.calberio.model.core.data.serveractionsviews

import android.os.Parcel
import android.os.Parcelable

/**
 * Nothing written to the parcel identifies which subclass it came from. Rebuilding therefore
 * depends on the concrete subclass's CREATOR being chosen.
 */
sealed class ItemDetailContext : Parcelable {

    data class Form(
        val id: String,
        val vehicle: Vehicle
    ) : ItemDetailContext() {
        /**
         * The parcel stores the constant's name, so renaming or removing a constant makes valueOf
         * throw IllegalArgumentException when an older parcel is read.
         */
        enum class Vehicle {
            CAR,
            TAXI
        }

        /**
         * Returning 0 declares that no file descriptors are written, which holds because every
         * field is a string.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes id, then the vehicle name, so Form("a1", TAXI) becomes the strings "a1" and
         * "TAXI".
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(vehicle.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Form> {
                // The non-null assertions throw if a string slot holds null. That cannot come from
                // writeToParcel, because both fields are non-null.
                override fun createFromParcel(parcel: Parcel): Form =
                    Form(parcel.readString()!!, Vehicle.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<Form?> = arrayOfNulls(size)
            }
        }
    }

    data class Booking(
        val bookingId: String,
        val brandId: String
    ) : ItemDetailContext() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Both fields are strings, so swapping the write or read order would not fail; it would
         * silently exchange bookingId and brandId.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bookingId)
            parcel.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Booking> {
                override fun createFromParcel(parcel: Parcel) =
                    Booking(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<Booking?> = arrayOfNulls(size)
            }
        }
    }

    data class Place(
        val placeItemId: String,
        val id: String,
        val vehicle: Vehicle
    ) : ItemDetailContext() {

        /**
         * This enum is separate from Form.Vehicle. The two CAR constants share a name but are
         * different types and cannot be assigned to each other.
         */
        enum class Vehicle {
            CAR,
            BIKE,
            KICK_SCOOTER
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(placeItemId)
            parcel.writeString(id)
            parcel.writeString(vehicle.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Place> {
                // Reads three strings in write order. For example, "p9", "s2", "BIKE" gives
                // Place(placeItemId = "p9", id = "s2", vehicle = BIKE).
                override fun createFromParcel(parcel: Parcel): Place =
                    Place(parcel.readString()!!, parcel.readString()!!, Vehicle.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
            }
        }
    }

    data class CarSharingStation(val id: String) : ItemDetailContext() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CarSharingStation> {
                // The single id string written by writeToParcel is read back as the only
                // constructor argument.
                override fun createFromParcel(parcel: Parcel) = CarSharingStation(parcel.readString()!!)

                override fun newArray(size: Int): Array<CarSharingStation?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * UnlockCode, LockCode, ReturnCode and AuthCode write an identical layout of one brandId
     * string, so their parcels cannot be told apart by content.
     */
    data class UnlockCode(val brandId: String) : ItemDetailContext() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UnlockCode> {
                override fun createFromParcel(parcel: Parcel) = UnlockCode(parcel.readString()!!)

                override fun newArray(size: Int): Array<UnlockCode?> = arrayOfNulls(size)
            }
        }
    }

    data class LockCode(val brandId: String) : ItemDetailContext() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LockCode> {
                // Rebuilds from the one brandId string, the same way the sibling code classes do.
                override fun createFromParcel(parcel: Parcel) = LockCode(parcel.readString()!!)

                override fun newArray(size: Int): Array<LockCode?> = arrayOfNulls(size)
            }
        }
    }

    data class ReturnCode(val brandId: String) : ItemDetailContext() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReturnCode> {
                override fun createFromParcel(parcel: Parcel) = ReturnCode(parcel.readString()!!)

                override fun newArray(size: Int): Array<ReturnCode?> = arrayOfNulls(size)
            }
        }
    }

    data class AuthCode(val brandId: String) : ItemDetailContext() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AuthCode> {
                // Like the other single-string variants, this throws NullPointerException if the
                // slot holds null.
                override fun createFromParcel(parcel: Parcel) = AuthCode(parcel.readString()!!)

                override fun newArray(size: Int): Array<AuthCode?> = arrayOfNulls(size)
            }
        }
    }
}
