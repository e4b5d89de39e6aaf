/*
 * Defines two composable lambdas that render a rocket card's detail content and its detail header
 * with the same fixed sample card: bike service, no title or description, no buttons, tinted blue.
 */
package com.calberio.instantbase.rocket

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.model.core.data.layouts.RocketService

/**
 * The two trailing positional Boolean arguments are both false; RocketItemDetailContent defines
 * what they control.
 */
internal val lambda_2: @Composable () -> Unit = {
    RocketItemDetailContent(
        item = RocketItem.Card(
            titleResName = null,
            description = null,
            buttons = emptyList(),
            service = RocketService.BIKE,
            imgUrl = "ic_mode_bus"
        ),
        tintColor = Color.Blue,
        false,
        false
    )
}
/**
 * The header variant adds 24 dp padding on every side.
 */
internal val lambda_1: @Composable () -> Unit = {
    RocketDetailHeader(
        item = RocketItem.Card(
            titleResName = null,
            description = null,
            buttons = emptyList(),
            service = RocketService.BIKE,
            imgUrl = "ic_mode_bus"
        ),
        tintColor = Color.Blue,
        modifier = Modifier.padding(24.dp)
    )
}
