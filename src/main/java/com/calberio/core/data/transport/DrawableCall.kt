package com.calberio.core.data.transport

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Description of a single drawable-loading call.
 */
internal data class DrawableCall(
    @DrawableRes val icon: Int,
    @ColorInt val color: Int,
    val bearAngle: Int?,
    val borderType: BorderType?,
    @ColorInt val borderColorOverride: Int?,
    val applyColorToModeBorder: Boolean,
    val reverseColors: Boolean,
)
