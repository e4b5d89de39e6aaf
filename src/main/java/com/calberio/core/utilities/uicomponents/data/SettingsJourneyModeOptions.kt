/*
 * Holds the public and other journey modes offered in settings, each with an enabled flag,
 * operators and submodes, and moves them through an Android Parcel by hand. Every writeToParcel
 * writes fields in a fixed order, and the matching CREATOR.createFromParcel reads them back in
 * that same order, so both sides must change together. Lists travel as a count followed by their
 * items, and Modes values travel as their enum names.
 */
package com.calberio.core.utilities.uicomponents.data

import android.os.Parcel
import android.os.Parcelable

import com.calberio.model.core.data.transport.Modes

/**
 * Data descriptor for journey modes and options available to the user.
 */
data class SettingsJourneyModeOptions(
    val publicModes: List<ModeOption>,
    val otherModes: List<ModeOption>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by its items
        parcel.writeInt(publicModes.size)
        publicModes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(otherModes.size)
        otherModes.forEach { it.writeToParcel(parcel, flags) }
    }

    data class ModeOption(
        val mode: Modes,
        val enabled: Boolean = true,
        val operators: List<Operator> = listOf(),
        val submodes: List<Modes> = listOf()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The mode is written by name, so Modes.valueOf on the reading side throws
            // IllegalArgumentException if that name no longer exists.
            parcel.writeString(mode.name)
            // Stored as 1 or 0; the reader treats any nonzero int as true.
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeInt(operators.size)
            operators.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(submodes.size)
            submodes.forEach { parcel.writeString(it.name) }
        }

        companion object CREATOR : Parcelable.Creator<ModeOption> {
            override fun createFromParcel(parcel: Parcel): ModeOption {
                // Named arguments are evaluated in the order written, which here matches the write
                // order: mode, enabled flag, operator count and operators, then submode count and
                // names.
                return ModeOption(
                    mode = Modes.valueOf(parcel.readString()!!),
                    enabled = parcel.readInt() != 0,
                    operators = 0.until(parcel.readInt()).map { Operator.createFromParcel(parcel) },
                    submodes = 0.until(parcel.readInt()).map { Modes.valueOf(parcel.readString()!!) }
                )
            }

            override fun newArray(size: Int): Array<ModeOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Operator(
        val id: String,
        val name: String,
        val iconUrl: String?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            // iconUrl may be null and is read back as null, while id and name are read with !! and
            // throw if a null arrives.
            parcel.writeString(iconUrl)
        }

        companion object CREATOR : Parcelable.Creator<Operator> {
            override fun createFromParcel(parcel: Parcel): Operator {
                return Operator(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    iconUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Operator?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SettingsJourneyModeOptions> {
        override fun createFromParcel(parcel: Parcel): SettingsJourneyModeOptions {
            return SettingsJourneyModeOptions(
                publicModes = 0.until(parcel.readInt()).map { ModeOption.createFromParcel(parcel) },
                otherModes = 0.until(parcel.readInt()).map { ModeOption.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<SettingsJourneyModeOptions?> {
            return arrayOfNulls(size)
        }
    }
}
