/*
 * Holds a line's accessibility and bike facilities as status strings that Gson, Jackson and
 * Android parcelling all fill. Gson accepts the short JSON keys or the long alternates, Jackson
 * goes through the setters, and the boolean checks read the stored strings.
 */
package com.calberio.instantbase.model.line

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class LineMobilityfacility(

    @Expose
    @SerializedName(value = "wheelchairs", alternate = ["suitableforwheelchairs"])
    var suitableforwheelchairs: String? = null,

    @Expose
    @SerializedName(value = "audio", alternate = ["audioinformation"])
    var audioinformation: String? = null,

    @Expose
    @SerializedName(value = "visual", alternate = ["visualinformation"])
    var visualinformation: String? = null,

    @Expose
    @SerializedName(value = "bike", alternate = ["bikeOnBoard"])
    var bikeOnBoard: String? = null

) : Parcelable {

    /**
     * Source-only marker restricting annotated strings to the four status constants in the
     * companion.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(NO_INFO, AVAILABLE, AVAILABLE_W_RAMP, NOT_AVAILABLE)
    annotation class Def

    /**
     * Only an exact AVAILABLE counts: AVAILABLE_W_RAMP, NO_INFO, NOT_AVAILABLE or null all give
     * false.
     */
    val isPmr
        get() = AVAILABLE == suitableforwheelchairs

    fun hasAudioInformation() = AVAILABLE == audioinformation

    fun hasVisualInformation() = AVAILABLE == visualinformation

    val isBikeOnBoardAvailable
        get() = AVAILABLE == bikeOnBoard

    /**
     * Lets Jackson map the short key onto the long-named property, while Gson uses the field
     * annotations.
     */
    @JsonProperty("wheelchairs")
    fun setWheelchairs(wheelchairs: String) {
        this.suitableforwheelchairs = wheelchairs
    }

    @JsonProperty("audio")
    fun setAudio(audio: String) {
        this.audioinformation = audio
    }

    @JsonProperty("visual")
    fun setVisual(visual: String) {
        this.visualinformation = visual
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Writes the four fields in constructor order; CREATOR reads them back by position, so both
     * orders must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(suitableforwheelchairs)
        out.writeString(audioinformation)
        out.writeString(visualinformation)
        out.writeString(bikeOnBoard)
    }

    companion object {
        const val NO_INFO = "NO_INFO"
        const val AVAILABLE = "AVAILABLE"
        const val AVAILABLE_W_RAMP = "AVAILABLE_W_RAMP"
        const val NOT_AVAILABLE = "NOT_AVAILABLE"

        @JvmField
        val CREATOR: Parcelable.Creator<LineMobilityfacility?> =
            object : Parcelable.Creator<LineMobilityfacility?> {
                override fun createFromParcel(source: Parcel) =
                    LineMobilityfacility(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<LineMobilityfacility?> = arrayOfNulls(size)
            }
    }

}
