/*
 * Supplies the default theme font family through the IFontDelegate contract.
 */
package com.calberio.design.compose.ui

import androidx.compose.ui.text.font.FontFamily

import com.calberio.design.compose.model.ThemeFontFamily
import com.calberio.design.compose.model.getFontFamily

class DefaultFontDelegate : IFontDelegate {
    override val fontFamily: FontFamily
        get() = getFontFamily(ThemeFontFamily.Default)
}
