package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

// This file shows part 10 of 12 of the Action class: its nested Type enum and the Maas
// subclasses that carry a type, an enabled flag, a label resource and a brand id through
// parcelling and equality. The other parts hold the remaining members.
// Members used here, declared in other parts:
//   abstract val enabled: Boolean
//   abstract val labelRes: Int
//   abstract val type: Type
sealed class Action {

    /**
     * Parcelled by name, so the constant names form part of the parcel format.
     */
    enum class Type {
        PRIMARY, SECONDARY, TERTIARY
    }

    /**
     * Each subclass writes and reads its own fields; a parcel can only be read back through the
     * CREATOR of the class that wrote it.
     */
    sealed class Maas : Action() {

        data class LinkProvider(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            val authUrl: String?,
            val redirectUrl: String?,
            val authFlow: String?,
            val authScheme: String?,
        ) : Maas(), WithOperator, Parcelable {
            /**
             * Declared in the body, not the constructor, so it takes no part in equals, hashCode,
             * copy or the parcel layout.
             */
            override val willLeaveApp = false
            /**
             * Reads fields in exactly the order writeToParcel writes them; reordering either side
             * shifts every later field. type and brandId are forced non-null, so a parcel missing
             * them throws here.
             */
            constructor(parcel: Parcel) : this(
                type = Type.valueOf(parcel.readString()!!),
                enabled = parcel.readInt() != 0,
                labelRes = parcel.readInt(),
                brandId = parcel.readString()!!,
                authUrl = parcel.readString(),
                redirectUrl = parcel.readString(),
                authFlow = parcel.readString(),
                authScheme = parcel.readString(),
            )

            /**
             * Field order here must match the parcel constructor: type name, enabled as 0/1,
             * labelRes, brandId, then the four nullable strings.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Stored by enum name, not ordinal, so reordering Type keeps old parcels readable,
                // but renaming a constant makes Type.valueOf throw on read.
                parcel.writeString(type.name)
                // Booleans travel as an int; the reader treats any non-zero value as true.
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                // These four may be null; Parcel.writeString accepts null and readString returns
                // it, so absence survives the round trip.
                parcel.writeString(authUrl)
                parcel.writeString(redirectUrl)
                parcel.writeString(authFlow)
                parcel.writeString(authScheme)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LinkProvider> = object : Parcelable.Creator<LinkProvider> {
                    override fun createFromParcel(parcel: Parcel): LinkProvider {
                        return LinkProvider(parcel)
                    }

                    override fun newArray(size: Int): Array<LinkProvider?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class UnlinkProvider(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp = false
            /**
             * Same order as writeToParcel below: type name, enabled as 0/1, labelRes, brandId.
             */
            constructor(parcel: Parcel) : this(
                type = Type.valueOf(parcel.readString()!!),
                enabled = parcel.readInt() != 0,
                labelRes = parcel.readInt(),
                brandId = parcel.readString()!!,
            )

            /**
             * Must stay in step with the parcel constructor above.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<UnlinkProvider> = object : Parcelable.Creator<UnlinkProvider> {
                    override fun createFromParcel(parcel: Parcel): UnlinkProvider {
                        return UnlinkProvider(parcel)
                    }

                    override fun newArray(size: Int): Array<UnlinkProvider?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class ReturnWithCodeWebservice(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp = false
            /**
             * Same layout as UnlinkProvider; the class is fixed by which CREATOR reads it, not by
             * anything in the parcel.
             */
            constructor(parcel: Parcel) : this(
                type = Type.valueOf(parcel.readString()!!),
                enabled = parcel.readInt() != 0,
                labelRes = parcel.readInt(),
                brandId = parcel.readString()!!,
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ReturnWithCodeWebservice> = object : Parcelable.Creator<ReturnWithCodeWebservice> {
                    override fun createFromParcel(parcel: Parcel): ReturnWithCodeWebservice {
                        return ReturnWithCodeWebservice(parcel)
                    }

                    override fun newArray(size: Int): Array<ReturnWithCodeWebservice?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class LockWithCodeWebservice(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp = false
            /**
             * Same four-field layout as the other single-brand actions; keep it in step with
             * writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                type = Type.valueOf(parcel.readString()!!),
                enabled = parcel.readInt() != 0,
                labelRes = parcel.readInt(),
                brandId = parcel.readString()!!,
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LockWithCodeWebservice> = object : Parcelable.Creator<LockWithCodeWebservice> {
                    override fun createFromParcel(parcel: Parcel): LockWithCodeWebservice {
                        return LockWithCodeWebservice(parcel)
                    }

                    override fun newArray(size: Int): Array<LockWithCodeWebservice?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

}
