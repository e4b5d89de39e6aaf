/*
 * Contract for anything that provides a Compose font family.
 */
package com.calberio.design.compose.ui

import androidx.compose.ui.text.font.FontFamily

interface IFontDelegate {
    val fontFamily: FontFamily
}
