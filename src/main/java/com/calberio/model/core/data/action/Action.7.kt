package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when over its subtypes can be exhaustive; a new subtype must be declared in this
 * file.
 */
sealed class Action {

    enum class Type {
        PRIMARY,
        SECONDARY,
        TERTIARY
    }

    abstract val enabled: Boolean

    abstract val labelRes: Int

    abstract val type: Type

    /**
     * Defaults to false; each Maas subtype below overrides it with false again.
     */
    open val willLeaveApp: Boolean = false

    sealed class Maas : Action() {

        data class QrCodeVehiclesWebService(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val qrCode: String
        ) : Maas(), Parcelable {

            override fun describeContents(): Int = 0

            /**
             * Fixed at false, so this action never leaves the app whatever the base default
             * becomes.
             */
            override val willLeaveApp: Boolean
                get() = false

            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(type.name)
                // Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
                // nonzero value as true.
                writeInt(if (enabled) 1 else 0)
                writeInt(labelRes)
                writeString(qrCode)
            }

            /**
             * Naming the companion CREATOR gives the static field the Android parcel runtime looks
             * up by reflection to rebuild instances.
             */
            companion object CREATOR : Parcelable.Creator<QrCodeVehiclesWebService> {
                /**
                 * Fields are read back in exactly the order writeToParcel wrote them; adding,
                 * removing or reordering a field on one side alone shifts every later read.
                 */
                override fun createFromParcel(parcel: Parcel): QrCodeVehiclesWebService =
                    QrCodeVehiclesWebService(
                        Type.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString()!!
                    )

                /**
                 * The array comes back filled with nulls; the runtime fills the slots itself.
                 */
                override fun newArray(size: Int): Array<QrCodeVehiclesWebService?> =
                    arrayOfNulls(size)
            }
        }

        data class LockWebservice(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val vehicleId: String,
            override val brandId: String,
            var code: String? = null
        ) : Maas(), Parcelable, WithOperator {

            override fun describeContents(): Int = 0

            override val willLeaveApp: Boolean
                get() = false

            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(type.name)
                writeInt(if (enabled) 1 else 0)
                writeInt(labelRes)
                writeString(vehicleId)
                writeString(brandId)
                // code is the only nullable field; writeString accepts null and the matching
                // readString below returns it, so it is read without the non-null assertion.
                writeString(code)
            }

            companion object CREATOR : Parcelable.Creator<LockWebservice> {
                override fun createFromParcel(parcel: Parcel): LockWebservice =
                    LockWebservice(
                        Type.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<LockWebservice?> =
                    arrayOfNulls(size)
            }
        }

        data class ReturnWebservice(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val id: String,
            override val brandId: String,
            var code: String? = null
        ) : Maas(), Parcelable, WithOperator {

            override fun describeContents(): Int = 0

            override val willLeaveApp: Boolean
                get() = false

            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(type.name)
                writeInt(if (enabled) 1 else 0)
                writeInt(labelRes)
                writeString(id)
                writeString(brandId)
                writeString(code)
            }

            companion object CREATOR : Parcelable.Creator<ReturnWebservice> {
                override fun createFromParcel(parcel: Parcel): ReturnWebservice =
                    ReturnWebservice(
                        Type.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<ReturnWebservice?> =
                    arrayOfNulls(size)
            }
        }

        data class UsageWithCodeWebservice(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val brandId: String,
        ) : Maas(), Parcelable, WithOperator {

            override fun describeContents(): Int = 0

            override val willLeaveApp: Boolean
                get() = false

            /**
             * Only four fields are written, so the creator below must read exactly four, in this
             * order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(type.name)
                writeInt(if (enabled) 1 else 0)
                writeInt(labelRes)
                writeString(brandId)
            }

            companion object CREATOR : Parcelable.Creator<UsageWithCodeWebservice> {
                override fun createFromParcel(parcel: Parcel): UsageWithCodeWebservice =
                    UsageWithCodeWebservice(
                        Type.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<UsageWithCodeWebservice?> =
                    arrayOfNulls(size)
            }
        }
    }
}
