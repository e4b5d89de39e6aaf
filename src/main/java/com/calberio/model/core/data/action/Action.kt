/*
 * Models the actions that can be offered to the user as one sealed hierarchy. Every leaf supplies
 * a Type, an enabled flag, a label resource id and whether it leaves the app, and leaves are
 * grouped under nested sealed families so a `when` over them can be exhaustive. Most leaves in
 * Core, Idfm and Maas are Parcelable, either through a hand-written writeToParcel paired with a
 * CREATOR that reads the same fields back in the same order, or through @Parcelize. The
 * hand-written layouts start with the Type name as a string, enabled as an int 1 or 0, and
 * labelRes. The leaf's own fields follow, and each optional nested object is preceded by an int
 * flag, 1 for present or 0 for absent.
 */
package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.network.AppNetwork
import androidx.annotation.StringRes
import androidx.annotation.CallSuper
import com.calberio.maps.model.LatLng
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import java.util.Date

/**
 * Root of the hierarchy. Each concrete leaf here is a data class, so its equals, hashCode,
 * toString and copy cover only the properties declared in its primary constructor.
 */
sealed class Action {

    /**
     * Written to parcels by its enum name and restored with Type.valueOf. The stored string must
     * match a constant of Type exactly, or reading throws IllegalArgumentException.
     */
    abstract val type: Type
    /**
     * Hand-written parcels store this as an int, 1 for true and 0 for false. Readers test `!= 0`,
     * so any non-zero int read back yields true.
     */
    abstract val enabled: Boolean
    abstract val labelRes: Int

    /**
     * Every leaf or family fixes this in a class body rather than in a constructor. It is
     * therefore never written to a parcel and never compared by data class equals. A copy() keeps
     * the class's fixed value.
     */
    abstract val willLeaveApp: Boolean

    @CallSuper
    open fun toAction(): Action = this

    /**
     * These are const vals, so their values are inlined into calling code at compile time. Callers
     * must be recompiled to see an edited value.
     */
    companion object {
        const val PRIMARY_ACTION = "PRIMARY_ACTION"
        const val SECONDARY_ACTION = "SECONDARY_ACTION"
        const val INFO_ACTION = "INFO_ACTION"
    }

    /**
     * The parcels here store the constant's name, not its ordinal. Reordering constants does not
     * affect them, but renaming one makes a parcel holding the old name fail in valueOf.
     */
    enum class Type {
        PRIMARY,
        SECONDARY,
        TERTIARY,
    }

    /**
     * In every hand-written writer in this family, the same three prefix fields come first.
     * Several leaves also expose a Poi, tagging info or brand id as overrides of the interfaces
     * they list.
     */
    sealed class Core : Action() {

        /**
         * Carries a non-null Poi plus optional tagging info. The Poi is nested into the same
         * parcel through its own writeToParcel and Poi.CREATOR, so the Poi layout becomes part of
         * this one.
         */
        data class GoToLocation(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val poi: Poi,
            override val taggingInfo: TaggingInfo? = null
        ) : Core(), WithTaggingInfo,
            WithLocation,
            Parcelable {

            /**
             * Example with no tagging info: the type name, the enabled int, the labelRes int, the
             * Poi's own fields, then a single 0. With tagging info, that 0 becomes 1 and is
             * followed by the TaggingInfo fields.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                poi.writeToParcel(parcel, flags)
                // Without this flag, createFromParcel would have no way to tell whether
                // TaggingInfo fields follow the Poi.
                taggingInfo?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                } ?: run {
                    parcel.writeInt(0)
                }
            }

            override fun describeContents() = 0
            override val willLeaveApp = false

            /**
             * A companion object named CREATOR appears on the JVM as a static field CREATOR of
             * GoToLocation. The Android framework looks up that field when unparcelling.
             */
            companion object CREATOR : Parcelable.Creator<GoToLocation> {
                override fun createFromParcel(parcel: Parcel): GoToLocation {
                    // Kotlin evaluates these arguments left to right in textual order, so the
                    // reads match the write order. The flag int is consumed before TaggingInfo,
                    // and a flag of 0 skips that read and leaves taggingInfo null.
                    return GoToLocation(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        poi = Poi.CREATOR.createFromParcel(parcel),
                        taggingInfo = parcel.readInt().takeIf { it != 0 }?.let { TaggingInfo.CREATOR.createFromParcel(parcel) }
                    )
                }

                /**
                 * arrayOfNulls gives an array of the requested size with every slot null, which is
                 * what Parcelable.Creator.newArray returns.
                 */
                override fun newArray(size: Int): Array<GoToLocation?> = arrayOfNulls(size)
            }
        }

        /**
         * stopArea is non-null and is written with no presence flag, so its fields directly follow
         * labelRes in the parcel.
         */
        data class OpenTimeSheets(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val stopArea: Place.StopArea.StopAreaAction
        ) : Core(), Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                stopArea.writeToParcel(parcel, flags)
            }

            override fun describeContents() = 0
            override val willLeaveApp = false

            companion object CREATOR : Parcelable.Creator<OpenTimeSheets> {
                override fun createFromParcel(parcel: Parcel): OpenTimeSheets {
                    // parcelableCreator comes from kotlinx.parcelize and obtains the CREATOR of
                    // the reified type. StopAreaAction is therefore read back by whatever creator
                    // it declares, which must match its own writeToParcel.
                    return OpenTimeSheets(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        stopArea = parcelableCreator<Place.StopArea.StopAreaAction>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<OpenTimeSheets?> = arrayOfNulls(size)
            }
        }

        /**
         * The only Core leaf whose willLeaveApp is true. It carries a non-null uri, plus tagging
         * info and a brand id that may both be null.
         */
        data class WebExternalDisplay(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val uri: String,
            override val taggingInfo: TaggingInfo?,
            override val brandId: String?
        ) : Core(), WithTaggingInfo,
            WithOperator,
            Parcelable {

            /**
             * Field order is type, enabled, labelRes, uri, the tagging flag with an optional
             * TaggingInfo, then brandId. brandId comes last, so it is read only after the optional
             * TaggingInfo has been consumed.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(this.uri)
                taggingInfo?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                } ?: run {
                    parcel.writeInt(0)
                }
                parcel.writeString(brandId)
            }

            override fun describeContents() = 0
            override val willLeaveApp = true

            companion object CREATOR : Parcelable.Creator<WebExternalDisplay> {
                override fun createFromParcel(parcel: Parcel): WebExternalDisplay {
                    // uri is read with `!!`, so a null uri in the parcel throws
                    // NullPointerException. brandId may come back null, because readString returns
                    // null for a null written by writeString.
                    return WebExternalDisplay(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        uri = parcel.readString()!!,
                        taggingInfo = parcel.readInt().takeIf { it != 0 }?.let { TaggingInfo.CREATOR.createFromParcel(parcel) },
                        brandId = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<WebExternalDisplay?> = arrayOfNulls(size)
            }
        }

        /**
         * The common prefix followed only by the uri. Unlike WebExternalDisplay, it reports
         * willLeaveApp as false.
         */
        data class WebViewDisplay(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val uri: String,
        ) : Core(), Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(uri)
            }

            override fun describeContents() = 0
            override val willLeaveApp = false

            companion object CREATOR : Parcelable.Creator<WebViewDisplay> {
                override fun createFromParcel(parcel: Parcel): WebViewDisplay {
                    return WebViewDisplay(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        uri = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<WebViewDisplay?> = arrayOfNulls(size)
            }
        }


        /** Indicate that this journey is about to go through a location, e.g: From car station, from bike station, From a POI */
        data class GoFromLocation(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val poi: Poi,
            override val taggingInfo: TaggingInfo? = null
        ) : Core(), WithTaggingInfo, WithLocation,
            Parcelable {

            /**
             * Declared as a getter with no backing field, so it takes no storage and is not a
             * constructor property.
             */
            override val willLeaveApp: Boolean
                get() = false

            override fun describeContents(): Int = 0

            /**
             * Same layout as GoToLocation: the prefix, the Poi, then a 0 or 1 flag with
             * TaggingInfo after a 1. Both classes rely on Poi.CREATOR and TaggingInfo.CREATOR for
             * the nested parts.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                poi.writeToParcel(dest, flags)

                // taggingInfo is a val of this class, so after the null check Kotlin smart-casts
                // it to non-null in the else branch.
                if (taggingInfo == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    taggingInfo.writeToParcel(dest, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GoFromLocation> {
                    // Positional arguments must stay in constructor order and are read left to
                    // right: type, enabled, labelRes and Poi. Then comes the tagging flag, with
                    // TaggingInfo read only when the flag is not 0.
                    override fun createFromParcel(parcel: Parcel) = GoFromLocation(
                        Type.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        Poi.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else TaggingInfo.CREATOR.createFromParcel(parcel)
                    )

                    override fun newArray(size: Int) = arrayOfNulls<GoFromLocation>(size)
                }
            }
        }

        /** Detailed view for car stations on our side */
        data class CarStationDetailedView(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            /** Place id that will be used for retrieving data */
            val placeId: String,
            override val brandId: String,
            override val poi: Poi? = null,
            /** ISO ZonedDatetime, the reference date for retrieving the data */
            val date: String? = null,
            override val taggingInfo: TaggingInfo? = null
        ) : Core(), WithTaggingInfo, WithLocation, WithOperator,
            Parcelable {

            override val willLeaveApp: Boolean
                get() = false

            override fun describeContents(): Int = 0

            /**
             * Layout is the prefix, placeId, brandId, the poi flag with an optional Poi, date,
             * then the tagging flag with an optional TaggingInfo. Example with poi null and
             * tagging info set: prefix, placeId, brandId, 0, date, 1, then the TaggingInfo fields.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(placeId)
                dest.writeString(brandId)

                // poi is nullable here, unlike in GoToLocation and GoFromLocation, so it gets its
                // own presence flag.
                if (poi == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    poi.writeToParcel(dest, flags)
                }
                // date needs no flag, because writeString records a null itself and readString
                // returns it as null.
                dest.writeString(date)

                if (taggingInfo == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    taggingInfo.writeToParcel(dest, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CarStationDetailedView> {
                    // placeId and brandId are read with `!!`, so both must have been written
                    // non-null. The two flag reads decide whether Poi.CREATOR and
                    // TaggingInfo.CREATOR run at all.
                    override fun createFromParcel(parcel: Parcel) = CarStationDetailedView(
                        Type.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else Poi.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else TaggingInfo.CREATOR.createFromParcel(parcel)
                    )

                    override fun newArray(size: Int) = arrayOfNulls<CarStationDetailedView>(size)
                }
            }
        }

        /** Detailed view for car sharing stations on our side */
        data class CarSharingStationMapDetailedView(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            /** Place id that will be used for retrieving data */
            val placeId: String,
            override val brandId: String,
            override val poi: Poi? = null,
            /** ISO ZonedDatetime, the reference date for retrieving the data */
            val date: String? = null,
            override val taggingInfo: TaggingInfo? = null
        ) : Core(), WithTaggingInfo, WithLocation, WithOperator,
            Parcelable {

            override val willLeaveApp: Boolean
                get() = false

            override fun describeContents(): Int = 0

            /**
             * Writes the same field sequence as CarStationDetailedView, but the two are
             * independent. Changing this layout means changing this writer and this CREATOR
             * together.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(placeId)
                dest.writeString(brandId)

                if (poi == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    poi.writeToParcel(dest, flags)
                }
                dest.writeString(date)

                if (taggingInfo == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    taggingInfo.writeToParcel(dest, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR =
                    object : Parcelable.Creator<CarSharingStationMapDetailedView> {
                        // Reads fields in the writer's order, with `!!` on placeId and brandId.
                        // Each 0 flag yields null without consuming anything more from the parcel.
                        override fun createFromParcel(parcel: Parcel) =
                            CarSharingStationMapDetailedView(
                                Type.valueOf(parcel.readString()!!),
                                parcel.readInt() != 0,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                if (parcel.readInt() == 0) null else Poi.CREATOR.createFromParcel(
                                    parcel
                                ),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else TaggingInfo.CREATOR.createFromParcel(
                                    parcel
                                )
                            )

                        override fun newArray(size: Int) =
                            arrayOfNulls<CarSharingStationMapDetailedView>(size)
                    }
            }
        }

        /** Detailed view for bike-sharing stations on our side */
        @Parcelize
        data class BikeStationDetailedView(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            /** Place id that will be used for retrieving data */
            val placeId: String,
            override val brandId: String,
            override val poi: Poi? = null,
            override val taggingInfo: TaggingInfo? = null
        ) : Core(), WithTaggingInfo, WithLocation, WithOperator, Parcelable {

            override val willLeaveApp: Boolean
                get() = false
        }

        /** Detailed view for kick scooter stations on our side */
        @Parcelize
        data class KickScooterStationDetailedView(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            /** Place id that will be used for retrieving data */
            val placeId: String,
            override val brandId: String,
            override val poi: Poi? = null,
            override val taggingInfo: TaggingInfo? = null
        ) : Core(), WithTaggingInfo, WithLocation, WithOperator, Parcelable {

            /**
             * Same shape and generated parcel handling as BikeStationDetailedView. The generated
             * code, not hand-written flags, deals with the nullable poi and taggingInfo.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Detailed view for charging stations on our side */
        @Parcelize
        data class ChargingStationDetailedView(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            /** Place id that will be used for retrieving data */
            val placeId: String,
            override val poi: Poi? = null,
            val date: String? = null
        ) : Core(), WithLocation, Parcelable {

            /**
             * Unlike the other station views, it carries no brandId and no tagging info. Its
             * nullable date string is parcelled by the generated code.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /**
         * phone is nullable and is written and read with writeString and readString without `!!`,
         * so an absent phone survives the round trip as null.
         */
        data class ContactMsp(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val phone: String?
        ) : Core(), Parcelable {
            override val willLeaveApp: Boolean = false

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(phone)
            }

            companion object CREATOR : Parcelable.Creator<ContactMsp> {
                /**
                 * Reads are positional: the type name, the enabled int, labelRes, then phone.
                 */
                override fun createFromParcel(parcel: Parcel) =
                        ContactMsp(Type.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readInt(), parcel.readString())

                override fun newArray(size: Int): Array<ContactMsp?> = arrayOfNulls(size)
            }
        }

        /**
         * uri is non-null, and createFromParcel reads it with `!!`, so a parcel holding null in
         * that position throws NullPointerException.
         */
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

        /**
         * Carries only the common prefix, so its parcel holds exactly three values: the Type name,
         * the enabled int and labelRes.
         */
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

        /**
         * Holds two required product lists: OD records and plain strings. Both are parcelled after
         * the common prefix, ODs first.
         */
        data class BuyTickets(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val ods: List<OD>,
            val std: List<String>
        ) : Core(), Parcelable {
            override val willLeaveApp: Boolean = false
            /**
             * Sums both list sizes. For example, two ODs and three std strings give 5, and two
             * empty lists give 0.
             */
            fun productCount(): Int = ods.size + std.size

            /**
             * Five non-null strings written in declaration order. The reader applies `!!` to each,
             * so any null written here throws on the way back.
             */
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
                    override fun createFromParcel(parcel: Parcel) = OD(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

                    override fun newArray(size: Int): Array<OD?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                // The OD list is written as a count followed by each OD in list order, so the
                // reader knows how many OD records come before the string list. An empty list
                // writes only the count 0.
                dest.writeInt(ods.size)
                ods.forEach { od -> od.writeToParcel(dest, flags) }
                // writeStringList writes its own length before the strings, and
                // createStringArrayList in the reader consumes it.
                dest.writeStringList(std)
            }

            companion object CREATOR : Parcelable.Creator<BuyTickets> {
                /**
                 * (0 until n).map reads exactly n ODs before createStringArrayList consumes the
                 * std list. A count of 0 gives an empty OD list, and the `!!` throws only if a
                 * null list was written.
                 */
                override fun createFromParcel(parcel: Parcel) =
                        BuyTickets(Type.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readInt(), (0 until parcel.readInt()).map { OD.CREATOR.createFromParcel(parcel) }, parcel.createStringArrayList()!!)

                override fun newArray(size: Int): Array<BuyTickets?> = arrayOfNulls(size)
            }
        }

        /**
         * The common prefix followed by six non-null strings in this order: key, value, originId,
         * originName, destinationId and destinationName.
         */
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
                out.writeString(type.name)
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
                 * Each `as String` cast on readString throws when the parcel holds null, acting
                 * like `!!`. The six strings are read in exactly the written order.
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

        /**
         * A key plus a list of string values. In the parcel the key comes first, then the list via
         * writeStringList.
         */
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
                /**
                 * createStringArrayList reads back the list written by writeStringList. The cast
                 * to List<String> throws if a null list was written.
                 */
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

        /**
         * Carries only the common prefix, parcelled as the Type name, the enabled int and
         * labelRes.
         */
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
                override fun createFromParcel(parcel: Parcel) = SelectSchedules(
                        Type.valueOf(parcel.readString() as String),
                        parcel.readInt() != 0,
                        parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<SelectSchedules>(size)
            }
        }
    }


    /**
     * A sealed family with one nested leaf, VelibPurchase.
     */
    sealed class Idfm : Action() {

        /**
         * The common prefix followed by a non-null brandId. createFromParcel casts that read with
         * `as String`, so a null there throws.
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


    sealed class Maas : Action() {

        /**
         * The prefix, then brandId, then bookingId, both read with `!!`. Both are strings, so
         * swapping the two writes without swapping the reads would quietly exchange their values.
         */
        data class CancelBooking(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            val bookingId: String,

            ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean
                get() = false

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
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

        /**
         * The prefix, brandId and quoteId, then SearchParameters written inline with no presence
         * flag, since searchParameters is non-null.
         */
        data class MaasUsageTaxiWebservice(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            val quoteId: String,
            val searchParameters: SearchParameters
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean
                get() = false

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeString(quoteId)
                searchParameters.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * All four fields default to null. The writer flags from, radius and to, while
             * startDate goes through writeString, which stores null on its own.
             */
            data class SearchParameters(
                val from: Location? = null,
                val radius: Int? = null,
                val startDate: String? = null,
                val to: Location? = null
            ) : Parcelable {

                /**
                 * id and label are written as nullable strings. latitude and longitude each get a
                 * 0/1 flag, because writeDouble cannot store null.
                 */
                data class Location(
                    val id: String? = null,
                    val label: String? = null,
                    val latitude: Double? = null,
                    val longitude: Double? = null
                ) : Parcelable {
                    /**
                     * Requires label, latitude and longitude to be non-null, and each `!!` throws
                     * NullPointerException otherwise; id is not used. Example: label "A" with
                     * latitude 48.85 and longitude 2.35 gives Poi(name = "A", latLng =
                     * LatLng(48.85, 2.35)).
                     */
                    fun toPoi(): Poi {
                        return Poi(name = label!!, latLng = LatLng(latitude!!, longitude!!))
                    }

                    /**
                     * Example: id null, label "A", latitude 1.5, longitude null. This writes a
                     * null string, "A", 1, 1.5, then 0.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(id)
                        parcel.writeString(label)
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
                                // The latitude and longitude conditions are written in opposite
                                // forms but mean the same thing. A 0 flag yields null without
                                // reading a double.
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

                /**
                 * Layout is the from flag with a Location, the radius flag with an int, startDate,
                 * then the to flag with a Location. Example with only radius 500 set: 0, 1, 500, a
                 * null string, 0.
                 */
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
                            // Arguments fill from, radius, startDate and to in that order. Each
                            // flag is read before deciding whether its value follows.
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
                        // Reads brandId and quoteId with `!!`, then passes the rest of the parcel
                        // to SearchParameters.CREATOR. That creator must consume exactly what
                        // SearchParameters.writeToParcel wrote, or any later reads would be
                        // misaligned.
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

        /**
         * The parcel layout is generated from its five constructor properties, including the
         * optional poi and taggingInfo.
         */
        @Parcelize
        data class UsageWithQrCode(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes   override val labelRes: Int,
            override val poi: Poi? = null,
            override val taggingInfo: TaggingInfo? = null
        ) : Maas(), WithTaggingInfo, WithLocation, Parcelable {

            override val willLeaveApp: Boolean
                get() = false

        }

        /**
         * poi has no default, so callers must pass it explicitly, even as null. The generated
         * parcel code handles a null poi.
         */
        @Parcelize
        data class CarSharingForm(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes  override val labelRes: Int,
            override val poi: Poi?,
            override val taggingInfo: TaggingInfo? = null
        ) : Maas(), WithLocation, WithTaggingInfo, Parcelable {

            override val willLeaveApp: Boolean
                get() = false

        }

        /**
         * code is a var, so it can change after construction. As a constructor property it counts
         * in equals, hashCode and the generated parcel, so changing it while the object sits in a
         * hash-based collection breaks lookups.
         */
        @Parcelize
        data class UsageWebservice(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val vehicleId: String,
            override val brandId: String,
            var code: String? = null,
            override val poi: Poi? = null,
            override val taggingInfo: TaggingInfo? = null,
            val sopId: String? = null
        ) : Maas(), WithTaggingInfo, WithLocation, WithOperator, Parcelable {

            override val willLeaveApp: Boolean
                get() = false
        }

        /**
         * The common prefix plus a non-null qrCode, which is read back with `!!`.
         */
        data class QrCodeVehiclesWebService(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val qrCode: String
        ) : Maas(), Parcelable {

            override fun describeContents(): Int = 0

            override val willLeaveApp: Boolean
                get() = false

            /**
             * with(parcel) makes the Parcel the receiver, so the writes need no prefix. The block
             * ends in writeString, which returns Unit, matching writeToParcel's return type.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(type.name)
                writeInt(if (enabled) 1 else 0)
                writeInt(labelRes)
                writeString(qrCode)
            }

            companion object CREATOR : Parcelable.Creator<QrCodeVehiclesWebService> {
                override fun createFromParcel(parcel: Parcel): QrCodeVehiclesWebService =
                    QrCodeVehiclesWebService(
                        Type.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<QrCodeVehiclesWebService?> =
                    arrayOfNulls(size)
            }
        }

        /**
         * vehicleId and brandId are required and read with `!!`. code is a nullable var, written
         * last and read without `!!`.
         */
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

        /**
         * Same parcel layout as LockWebservice, with id in place of vehicleId. code is mutable,
         * and changing it changes equals and hashCode.
         */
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

        /**
         * The common prefix plus a non-null brandId, read back with `!!`.
         */
        data class UsageWithCodeWebservice(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val brandId: String,
        ) : Maas(), Parcelable, WithOperator {

            override fun describeContents(): Int = 0

            override val willLeaveApp: Boolean
                get() = false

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

        /**
         * brandId is required. Four nullable strings follow it in the parcel: authUrl,
         * redirectUrl, authFlow, authScheme.
         */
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
            override val willLeaveApp = false
            /**
             * Reads the fields in the same order that writeToParcel writes them. CREATOR delegates
             * to this constructor, so this list and writeToParcel must change together.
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

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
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

        /**
         * The common prefix plus brandId. Reading happens in the Parcel constructor that CREATOR
         * calls.
         */
        data class UnlinkProvider(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp = false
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
             * Same read pattern as UnlinkProvider: the prefix, then brandId with `!!`, mirroring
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
             * Mirrors writeToParcel field for field. A null brandId in the parcel throws on the
             * `!!`.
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

        /**
         * Not Parcelable, so this code cannot put it into a Parcel. labelRes is the first
         * constructor parameter here, unlike most leaves, so positional calls must pass it before
         * type.
         */
        data class RideSharingForm(
            @StringRes override val labelRes: Int,
            override val type: Type,
            override val enabled: Boolean,
            val from: Poi? = null,
            val to: Poi? = null,
            val date: Date? = null,
        ) : Maas() {

            override val willLeaveApp: Boolean = false
        }

        /**
         * Same shape as RideSharingForm. date is a java.util.Date, which is mutable, so changing
         * that Date after construction changes this object's equals and hashCode.
         */
        data class RideHailingForm(
            @StringRes override val labelRes: Int,
            override val type: Type,
            override val enabled: Boolean,
            val from: Poi? = null,
            val to: Poi? = null,
            val date: Date? = null,
        ) : Maas() {

            override val willLeaveApp: Boolean = false
        }

        /**
         * Not Parcelable. Unlike most WithOperator leaves, brandId may be null here, and date is
         * held as a string.
         */
        data class SpecifyRidehailingAddress(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String?,
            val startPoi: Poi?,
            val endPoi: Poi?,
            val date: String?,
        ) : Maas(), WithOperator {
            override val willLeaveApp: Boolean = false
        }

        /**
         * The generated parcel holds the prefix fields, brandId and bookingId, in constructor
         * order.
         */
        @Parcelize
        data class DownloadInvoice(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            val bookingId: String,
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean
                get() = false
        }

        /**
         * vehicleId and brandId are required, while stationId, poi and taggingInfo default to
         * null. All are parcelled by the generated code in constructor order.
         */
        @Parcelize
        data class BookThisCar(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            val vehicleId: String,
            val stationId: String? = null,
            override val poi: Poi? = null,
            override val taggingInfo: TaggingInfo? = null
        ) : Maas(), WithTaggingInfo, WithLocation, WithOperator, Parcelable {

            override val willLeaveApp: Boolean
                get() = false
        }

        /**
         * The prefix plus brandId, with a generated parcel and no hand-written CREATOR.
         */
        @Parcelize
        data class ActivateProvider(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Maas(), WithOperator, Parcelable {

            override val willLeaveApp: Boolean
                get() = false
        }
    }


    /** Ride sharing trips: creating one from a place, showing or booking an ad's trip between two places. */
    sealed class RideSharing : Action() {

        /**
         * Defined once for the whole family, so the three leaves below declare no willLeaveApp of
         * their own and all report false.
         */
        override val willLeaveApp: Boolean
            get() = false

        /**
         * Not Parcelable. Requires a journeyId and a non-null Poi.
         */
        data class CreateTrip(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val journeyId: String,
            val poi: Poi
        ) : RideSharing()

        /**
         * ShowTrip and BookTrip hold the same three ids. Being distinct types lets a `when` tell
         * them apart even when all the fields are equal.
         */
        data class ShowTrip(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val ridesharingAdId: String,
            val placeFromId: String,
            val placeToId: String
        ) : RideSharing()

        data class BookTrip(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val ridesharingAdId: String,
            val placeFromId: String,
            val placeToId: String
        ) : RideSharing()
    }

    sealed class MaasPro : Action() {

        /**
         * Shared by every leaf of this family, so AddExpense reports false without declaring it.
         * AddExpense is not Parcelable and holds its list of partners as given.
         */
        override val willLeaveApp: Boolean
            get() = false

        /** Adds an expense with one of the partners the user may claim for. */
        data class AddExpense(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val possiblePartners: List<AppNetwork.Partner>
        ) : MaasPro()
    }

    /**
     * partnerId is open with a default of null. Subclasses may override it, as the partner leaves
     * under Popup do with constructor parameters.
     */
    sealed class Partner : Action() {
        open val partnerId: String? = null
    }


    sealed class MlpChallenge : Action()


    /**
     * ExternalPartner and InternalPartner are declared inside Popup but extend Partner, so they
     * are Action.Partner leaves. Deeplink is this family's own subclass.
     */
    sealed class Popup : Action() {
        /**
         * willLeaveApp is true. Because labelRes follows the defaulted partnerId, a caller that
         * relies on that default must pass labelRes by name.
         */
        data class ExternalPartner(
                override val type: Type,
                override val enabled: Boolean,
                override val partnerId: String? = null,
                @StringRes override val labelRes: Int
        ) : Partner() {
            @IgnoredOnParcel
            override val willLeaveApp: Boolean = true
        }

        /**
         * Same shape as ExternalPartner, but willLeaveApp is false.
         */
        data class InternalPartner(
                override val type: Type,
                override val enabled: Boolean,
                override val partnerId: String? = null,
                @StringRes override val labelRes: Int
        ) : Partner() {
            @IgnoredOnParcel
            override val willLeaveApp: Boolean = false
        }

        /**
         * url and isExternal are both required, and willLeaveApp is fixed at false for every
         * instance.
         */
        data class Deeplink(
                override val type: Type,
                override val enabled: Boolean,
                @StringRes override val labelRes: Int,
                val url: String,
                val isExternal: Boolean
        ) : Popup() {
            @IgnoredOnParcel
            override val willLeaveApp: Boolean = false
        }
    }
}
