package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.calberio.model.core.data.place.Poi

/**
 * Represents an action
 */
sealed class Action {

    enum class Type {
        /** Will be considered as main action, usually as CTA */
        PRIMARY,

        /** Will be considered as secondary action, other possible value */
        SECONDARY,

        /** Will be considered as additional action using another application */
        TERTIARY
    }

    /** The type of the action, used to decide how we will display it */
    abstract val type: Type

    /** The label describing this action. */
    @get:StringRes
    abstract val labelRes: Int

    /** Indicates if the action is enabled or not */
    abstract val enabled: Boolean


    /**
     * Core Action for SDK.
     */
    sealed class Core : Action() {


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
             * Always false: this action opens a screen inside the app rather than handing off to
             * another application.
             */
            override val willLeaveApp: Boolean
                get() = false

            /**
             * No file descriptors are written, so no content flags are reported.
             */
            override fun describeContents(): Int = 0

            /**
             * Layout: type name, enabled as 1 or 0, labelRes, the Poi inline, then a 0 or 1 flag
             * followed by TaggingInfo only when the flag is 1.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Storing the enum by name rather than ordinal keeps parcels readable if constants
                // are reordered, but not if they are renamed.
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                poi.writeToParcel(dest, flags)

                // The flag int lets the reader tell a null taggingInfo apart from a written one,
                // since TaggingInfo is written inline with no marker of its own.
                if (taggingInfo == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    taggingInfo.writeToParcel(dest, flags)
                }
            }

            companion object {
                /**
                 * JvmField exposes CREATOR as a static field, which the Android Parcelable
                 * machinery looks up by reflection.
                 */
                @JvmField
                val CREATOR = object : Parcelable.Creator<GoFromLocation> {
                    // Fields are read back in exactly the order writeToParcel wrote them;
                    // reordering either side shifts every later read and corrupts the object or
                    // throws.
                    override fun createFromParcel(parcel: Parcel) = GoFromLocation(
                        Type.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        Poi.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else TaggingInfo.CREATOR.createFromParcel(parcel)
                    )

                    // Required by Parcelable.Creator for typed array unmarshalling; entries start
                    // as null.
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
             * Unlike GoFromLocation, poi is nullable here, so it gets its own 0 or 1 flag before
             * its fields; date is written directly because writeString carries null itself.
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
                val CREATOR = object : Parcelable.Creator<CarStationDetailedView> {
                    // A renamed or removed Type constant makes Type.valueOf throw on a parcel
                    // written earlier with the old name.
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
             * Same wire layout as CarStationDetailedView; the two must be changed together only if
             * they are expected to stay interchangeable, since each CREATOR reads only its own
             * class.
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
    }
}
