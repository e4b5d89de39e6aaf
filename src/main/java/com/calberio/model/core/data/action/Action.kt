package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi

/**
 * Each action carries a Type rank, an enabled flag, a label resource id and whether running it
 * leaves the app. Subclasses are sealed, so a when over Action can be exhaustive.
 */
sealed class Action {

    abstract val type: Type
    abstract val enabled: Boolean
    abstract val labelRes: Int

    abstract val willLeaveApp: Boolean

    /**
     * String keys for primary, secondary and info actions. They are not tied to the Type enum
     * values.
     */
    companion object {
        const val PRIMARY_ACTION = "PRIMARY_ACTION"
        const val SECONDARY_ACTION = "SECONDARY_ACTION"
        const val INFO_ACTION = "INFO_ACTION"
    }

    /**
     * Type is written to parcels by its name, so renaming a constant breaks reading of parcels
     * made with the old name.
     */
    enum class Type {
        PRIMARY,
        SECONDARY,
        TERTIARY,
    }

    sealed class Core : Action() {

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
             * Booleans are written as 1 or 0, and any nonzero int reads back as true. The field
             * order here must match createFromParcel exactly, or every later read shifts.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                poi.writeToParcel(parcel, flags)
                // A 1 or 0 marker precedes the optional taggingInfo so the reader knows whether a
                // TaggingInfo follows. Without it, null could not be told apart from a present
                // value in the stream.
                taggingInfo?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                } ?: run {
                    parcel.writeInt(0)
                }
            }

            override fun describeContents() = 0
            override val willLeaveApp = false

            companion object CREATOR : Parcelable.Creator<GoToLocation> {
                /**
                 * Reads fields in exactly the order writeToParcel wrote them: type name, enabled
                 * flag, labelRes, the Poi, then the taggingInfo presence marker. A type name
                 * outside Type makes valueOf throw, and a null name fails on !!.
                 */
                override fun createFromParcel(parcel: Parcel): GoToLocation {
                    return GoToLocation(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        poi = Poi.CREATOR.createFromParcel(parcel),
                        taggingInfo = parcel.readInt().takeIf { it != 0 }?.let { TaggingInfo.CREATOR.createFromParcel(parcel) }
                    )
                }

                /**
                 * Required by Parcelable.Creator, and returns an array of nulls to be filled by
                 * the caller.
                 */
                override fun newArray(size: Int): Array<GoToLocation?> = arrayOfNulls(size)
            }
        }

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
                // The stop area goes last, through its own writer, and createFromParcel reads it
                // with StopAreaAction.CREATOR in the same place.
                stopArea.writeToParcel(parcel, flags)
            }

            override fun describeContents() = 0
            override val willLeaveApp = false

            companion object CREATOR : Parcelable.Creator<OpenTimeSheets> {
                override fun createFromParcel(parcel: Parcel): OpenTimeSheets {
                    return OpenTimeSheets(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        stopArea = Place.StopArea.StopAreaAction.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<OpenTimeSheets?> = arrayOfNulls(size)
            }
        }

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
                // brandId is written last, after the taggingInfo block, and may be null. The
                // reader uses readString without !! so a null brandId round-trips.
                parcel.writeString(brandId)
            }

            override fun describeContents() = 0
            /**
             * This is the only Core action that reports leaving the app; the other three keep the
             * user inside it.
             */
            override val willLeaveApp = true

            companion object CREATOR : Parcelable.Creator<WebExternalDisplay> {
                override fun createFromParcel(parcel: Parcel): WebExternalDisplay {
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
    }
}
