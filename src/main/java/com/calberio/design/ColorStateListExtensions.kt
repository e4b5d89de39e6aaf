package com.calberio.design

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import com.google.android.material.color.MaterialColors
import kotlin.math.round

fun Context.makeColorStateList(builder: ColorStateListBuilder.() -> Unit): ColorStateList =
    ColorStateListBuilder(this).apply(builder).build()

/** Static form, as callers written against the file's facade reach it. */
@JvmName("makeColorStateListOf")
fun makeColorStateList(context: Context, builder: ColorStateListBuilder.() -> Unit): ColorStateList =
    context.makeColorStateList(builder)

/**
 * Resolves a theme color attribute, falling back to black
 */
@ColorInt
internal fun Context.getThemeColor(@AttrRes attrResId: Int): Int {
    return MaterialColors.getColor(this, attrResId, Color.BLACK)
}

/**
 * Determines the most readable color to be set on the ColorStateList
 *
 * @param darkColor the color used on a bright background
 * @param lightColor the color used on a dark background
 * @return the color [ColorStateList] with the more readable color
 */
fun ColorStateList.onColor(
    @ColorInt darkColor: Int = Color.BLACK,
    @ColorInt lightColor: Int = Color.WHITE,
): ColorStateList {
    // Weighted sum of the channels, in 0..255; the Double red weight keeps the division
    // non-integer. Pure red: 255 * 299 / 1000 = 76.245, rounded to 76. White gives 255. Alpha is
    // ignored.
    val brightness = round(
        (
            defaultColor.red * WEIGHT_RED +
                defaultColor.green * WEIGHT_GREEN +
                defaultColor.blue * WEIGHT_BLUE
            ) / 1000.0,
    )
    // Only defaultColor is examined; the result is one color for every state. At exactly 125,
    // lightColor is used.
    return if (brightness > BRIGHTNESS_FILTER_COLOR) {
        ColorStateList.valueOf(darkColor)
    } else {
        ColorStateList.valueOf(lightColor)
    }
}

private const val WEIGHT_RED = 299.0
private const val WEIGHT_GREEN = 587
private const val WEIGHT_BLUE = 114
private const val BRIGHTNESS_FILTER_COLOR = 125
