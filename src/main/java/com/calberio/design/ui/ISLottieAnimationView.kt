/*
 * A Lottie view that recolors the layers named PrimaryColor, PrimaryColor10 and SecondaryColor,
 * each under "Fond 1" at any depth, with the theme's network colors. The colors are resolved once
 * at construction, so a later theme change does not reach an existing view.
 */
package com.calberio.design.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.calberio.design.R

class ISLottieAnimationView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LottieAnimationView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    init {
        var primaryColor = context.getThemeColor(R.attr.networkPrimaryColor)
        // Mixed 40% toward white from the theme primary before any darkening below, so it always
        // follows the unchanged theme color.
        val primaryColor10 = ColorUtils.blendARGB(primaryColor, Color.WHITE, 0.4f)
        val secondaryColor = context.getThemeColor(R.attr.networkSecondaryColor)

        // If they are the same color, use a darker primary color to differentiate
        if (primaryColor == secondaryColor) {
            // Blends 20% toward black, affecting only the PrimaryColor layer.
            primaryColor = ColorUtils.blendARGB(primaryColor, Color.BLACK, 0.2f)
        }

        addValueCallback(KeyPath("**", "PrimaryColor", "Fond 1"), LottieProperty.COLOR_FILTER
        ) { PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP) }

        // Alpha 150 out of 255 makes this tint partly transparent, and SRC replaces the layer's
        // own color.
        addValueCallback(KeyPath("**", "PrimaryColor10", "Fond 1"), LottieProperty.COLOR_FILTER
        ) { PorterDuffColorFilter(ColorUtils.setAlphaComponent(primaryColor10, 150), PorterDuff.Mode.SRC) }

        addValueCallback(KeyPath("**", "SecondaryColor", "Fond 1"), LottieProperty.COLOR_FILTER
        ) { PorterDuffColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP) }
    }

    /**
     * Returns the resolved data word; when the attribute is absent, TypedValue's data stays 0,
     * which is transparent.
     */
    private fun Context.getThemeColor(themeAttributeId: Int): Int {
        val typedValue = TypedValue()
        theme.resolveAttribute(themeAttributeId, typedValue, true)
        return typedValue.data
    }
}
