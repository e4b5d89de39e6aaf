package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

sealed class Action {
    sealed class Core : Action() {

        data class BuyTicketOD(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val key: String,
            val value: String,
            val originId: String,
            val originName: String,
            val destinationId: String,
            val destinationName: String
        ) : Core(), Parcelable {
            override val willLeaveApp = false

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Type is stored by its enum name, so renaming a Type constant makes Type.valueOf
                // throw on any parcel written under the old name.
                out.writeString(type.name)
                // Parcel has no boolean write here, so enabled travels as 1 or 0 and any nonzero
                // value reads back as true.
                out.writeInt(if (enabled) 1 else 0)
                out.writeInt(labelRes)
                out.writeString(key)
                out.writeString(value)
                out.writeString(originId)
                out.writeString(originName)
                out.writeString(destinationId)
                out.writeString(destinationName)
            }

            companion object CREATOR : Parcelable.Creator<BuyTicketOD> {
                /**
                 * Fields are read back in exactly the order writeToParcel wrote them, so adding,
                 * removing or reordering a property must change both methods together or every
                 * later field shifts.
                 */
                override fun createFromParcel(parcel: Parcel) = BuyTicketOD(
                    Type.valueOf(parcel.readString() as String),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String
                )

                override fun newArray(size: Int) = arrayOfNulls<BuyTicketOD>(size)
            }
        }

        data class BuyTicketWithFilter(
                override val type: Type,
                override val enabled: Boolean,
                @StringRes override val labelRes: Int,
                val key: String,
                val values: List<String>
        ) : Core(), Parcelable {

            override val willLeaveApp = false

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(type.name)
                out.writeInt(if (enabled) 1 else 0)
                out.writeInt(labelRes)
                out.writeString(key)
                out.writeStringList(values)
            }

            companion object CREATOR : Parcelable.Creator<BuyTicketWithFilter> {
                override fun createFromParcel(parcel: Parcel) = BuyTicketWithFilter(
                        Type.valueOf(parcel.readString() as String),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString() as String,
                        parcel.createStringArrayList() as List<String>
                )

                override fun newArray(size: Int) = arrayOfNulls<BuyTicketWithFilter>(size)
            }
        }

        data class SelectSchedules(
                override val type: Type,
                override val enabled: Boolean,
                @StringRes override val labelRes: Int
        ) : Core(), Parcelable {

            override val willLeaveApp = false

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(type.name)
                out.writeInt(if (enabled) 1 else 0)
                out.writeInt(labelRes)
            }

            companion object CREATOR : Parcelable.Creator<SelectSchedules> {
                /**
                 * Unlike the other actions, only type, enabled and labelRes are written, so the
                 * parcel holds one string and two ints.
                 */
                override fun createFromParcel(parcel: Parcel) = SelectSchedules(
                        Type.valueOf(parcel.readString() as String),
                        parcel.readInt() != 0,
                        parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<SelectSchedules>(size)
            }
        }
    }

    sealed class Idfm : Action() {

        /**
         * The brandId override satisfies WithOperator and is the fourth value written, after
         * labelRes.
         */
        data class VelibPurchase(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String
        ) : Idfm(), WithOperator, Parcelable {
            override val willLeaveApp = false

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(type.name)
                out.writeInt(if (enabled) 1 else 0)
                out.writeInt(labelRes)
                out.writeString(brandId)
            }

            companion object CREATOR : Parcelable.Creator<VelibPurchase> {
                override fun createFromParcel(parcel: Parcel) = VelibPurchase(
                    Type.valueOf(parcel.readString() as String),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString() as String
                )

                override fun newArray(size: Int) = arrayOfNulls<VelibPurchase>(size)
            }
        }
    }

    /**
     * Maas declares no subclasses yet, so a when over Action has no Maas case to cover.
     */
    sealed class Maas : Action()

    /**
     * Declaration order does not matter to parcelling, since type is written by name rather than
     * by ordinal.
     */
    enum class Type {
        PRIMARY, SECONDARY, TERTIARY
    }
}
