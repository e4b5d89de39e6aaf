/*
 * Mixes the RGB channels of two colors; the result is opaque because alpha is dropped.
 */
package com.`is`.android.sharedextensions

import android.graphics.Color

fun Int.blendTo(targetColor: Int, ratio: Float): Int {
    val inverseRatio = 1f - ratio
    // ratio weights this color, so red 200 with target red 0 at ratio 0.25 gives 50.
    val r = Color.red(this) * ratio + Color.red(targetColor) * inverseRatio
    val g = Color.green(this) * ratio + Color.green(targetColor) * inverseRatio
    val b = Color.blue(this) * ratio + Color.blue(targetColor) * inverseRatio
    return Color.rgb(r.toInt(), g.toInt(), b.toInt())
}
