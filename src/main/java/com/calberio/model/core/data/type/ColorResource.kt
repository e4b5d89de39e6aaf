/*
 * Wraps either a color string or a color resource id and resolves it to a color int.
 */
package com.calberio.model.core.data.type

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ColorResource {
    val colorStr: String?
    val colorRes: Int?

    constructor(colorStr: String) {
        this.colorStr = colorStr
        colorRes = null
    }

    constructor(@ColorRes colorRes: Int) {
        colorStr = null
        this.colorRes = colorRes
    }

    /**
     * A resource id wins; text lacking '#' gets one prepended, so "FF0000" parses as "#FF0000",
     * and any parse failure falls back to black.
     */
    fun getColor(context: Context) = colorRes?.let {
        ContextCompat.getColor(context, it)
    } ?: try {
        (colorStr?.takeIf { it.startsWith("#") }
            ?.let(Color::parseColor)
            ?: Color.parseColor("#$colorStr"))
    } catch (e: Exception) {
        Color.BLACK
    }

}
