/*
 * Composable text for the card settings button, taking its color from the caller so it can match
 * whatever surface draws it.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.calberio.homearoundme.widgets.R

/**
 * Label of the card configuration button, in the given color.
 */
@Composable
fun CardEditText(contentColor: Color) {
    Text(text = stringResource(R.string.home_cards_settings_button_title), color = contentColor)
}
