package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import androidx.annotation.StringRes

/**
 * Each subclass must keep its writeToParcel and CREATOR field order identical.
 */
sealed class Action {
    /**
     * Subclasses that override this must call super.
     */
    @CallSuper
    open fun toAction(): Action = this

    enum class Type { PRIMARY, SECONDARY, TERTIARY }
    abstract val type: Type
    abstract val enabled: Boolean
    @get:StringRes
    abstract val labelRes: Int

    /**
     * Indicates if this Action will make the user leave the application
     */
    abstract val willLeaveApp: Boolean

    sealed class Core : Action() {
        data class ContactMsp(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val phone: String?
        ) : Core(), Parcelable {
            override val willLeaveApp: Boolean = false

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The enum is stored by name, so renaming a Type constant breaks parcels written
                // under the old name, while reordering the constants does not.
                dest.writeString(type.name)
                // Booleans travel as ints. Any nonzero value reads back as true.
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(phone)
            }

            companion object CREATOR : Parcelable.Creator<ContactMsp> {
                /**
                 * Fields are read back in the order they were written. readString() for phone may
                 * return null, matching the nullable property. Any other value for the type name
                 * makes Type.valueOf throw.
                 */
                override fun createFromParcel(parcel: Parcel) =
                        ContactMsp(Type.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readInt(), parcel.readString())

                override fun newArray(size: Int): Array<ContactMsp?> = arrayOfNulls(size)
            }
        }

        data class Deeplink(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val uri: String
        ) : Core(), Parcelable {
            override val willLeaveApp: Boolean = false

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(uri)
            }

            companion object CREATOR : Parcelable.Creator<Deeplink> {
                override fun createFromParcel(parcel: Parcel) =
                        Deeplink(Type.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readInt(), parcel.readString()!!)

                override fun newArray(size: Int): Array<Deeplink?> = arrayOfNulls(size)
            }
        }

        data class BuyTicket(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
        ) : Core(), Parcelable {
            override val willLeaveApp: Boolean = false

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
            }

            companion object CREATOR : Parcelable.Creator<BuyTicket> {
                override fun createFromParcel(parcel: Parcel) =
                        BuyTicket(Type.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readInt())

                override fun newArray(size: Int): Array<BuyTicket?> = arrayOfNulls(size)
            }
        }

        data class BuyTickets(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val ods: List<OD>,
            val std: List<String>
        ) : Core(), Parcelable {
            override val willLeaveApp: Boolean = false
            /**
             * Counts origin-destination products plus the plain string entries. For example, 2 ODs
             * and 3 strings give 5.
             */
            fun productCount(): Int = ods.size + std.size

            data class OD(val subnetwork: String, val originId: String, val originName: String, val destinationId: String, val destinationName: String) : Parcelable {
                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(subnetwork)
                    dest.writeString(originId)
                    dest.writeString(originName)
                    dest.writeString(destinationId)
                    dest.writeString(destinationName)
                }

                companion object CREATOR : Parcelable.Creator<OD> {
                    /**
                     * Every OD field is non-null, so a null string in the parcel fails here with a
                     * NullPointerException.
                     */
                    override fun createFromParcel(parcel: Parcel) = OD(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

                    override fun newArray(size: Int): Array<OD?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            /**
             * ODs are written inline after their count rather than as a typed list, so the creator
             * needs no class loader. Their own field order must stay in step with
             * OD.createFromParcel.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeInt(ods.size)
                ods.forEach { od -> od.writeToParcel(dest, flags) }
                dest.writeStringList(std)
            }

            companion object CREATOR : Parcelable.Creator<BuyTickets> {
                /**
                 * Reads must follow the order of writeToParcel: type name, enabled flag, label, OD
                 * count, each OD, then the string list. The OD count is read once to bound the
                 * range, and then exactly that many ODs are consumed before the string list.
                 * Example: ods of size 2 writes 2, then ten strings, then std.
                 */
                override fun createFromParcel(parcel: Parcel) =
                        BuyTickets(Type.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readInt(), (0 until parcel.readInt()).map { OD.CREATOR.createFromParcel(parcel) }, parcel.createStringArrayList()!!)

                override fun newArray(size: Int): Array<BuyTickets?> = arrayOfNulls(size)
            }
        }
    }

}
