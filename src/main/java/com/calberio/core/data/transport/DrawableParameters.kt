package com.calberio.core.data.transport

import androidx.annotation.ColorInt

/**
 * Parameters for generating a mode icon composed of [mode icon + mode badge + mode border].
 *
 * @property bearAngle          Optional bearing angle.
 * @property borderType         Override for the border shape.
 * @property applyColorToModeAndBorder  Whether the mode colour is applied to the mode and its border.
 * @property borderColorOverride Explicit border colour.
 * @property reverseColors      Whether the colours are reversed.
 * @property iconInsets         Extra padding around the icon.
 */
class DrawableParameters(
    val bearAngle: Int? = null,
    val borderType: BorderType? = null,
    val applyColorToModeAndBorder: Boolean = true,
    @ColorInt val borderColorOverride: Int? = null,
    val reverseColors: Boolean = false,
    val iconInsets: Int = 0,
)
