/*
 * Holds a light-theme and a dark-theme color pair that get picks between, and parcels it with its
 * own companion Parceler instead of the default Parcelize code.
 */
package com.calberio.design.compose.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class LightDarkColors(
    val light: Color,
    val dark: Color,
) : Parcelable {
    fun get(darkTheme: Boolean): Color {
        return if (darkTheme) dark else light
    }

    // Colors are parcelled as ARGB ints
    private companion object : Parceler<LightDarkColors> {
        override fun LightDarkColors.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(light.toArgb())
            parcel.writeInt(dark.toArgb())
        }

        /**
         * Reads the ints in the same order write stored them, light then dark; changing either
         * order alone would swap the two colors.
         */
        override fun create(parcel: Parcel): LightDarkColors {
            return LightDarkColors(
                light = Color(parcel.readInt()),
                dark = Color(parcel.readInt())
            )
        }
    }
}
