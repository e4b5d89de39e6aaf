/*
 * Guidance home card: a data class WidgetItem whose composable is a clickable Material Card
 * colored from guiding_around_me_color, with its content built from that color and the card
 * itself.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.calberio.homearoundme.widgets.R
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Home card of the ongoing guidance: the time left on the current step (seconds); a tap runs the
 * actions with the hosting fragment.
 */
data class GuidanceCard(
    val timeLeft: Int,
    val actions: (NavigationFragment) -> Unit
) : WidgetItem() {

    /**
     * A Card with onClick is an experimental Material API, hence the opt-in.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        val color = colorResource(R.color.guiding_around_me_color)
        // The click calls actions with the fragment passed to ComposableItem, so the card needs no
        // navigation of its own.
        Card(
            onClick = { actions(fragment) },
            modifier = Modifier.padding(paddingValues).fillMaxWidth(),
            content = GuidanceCardComposableItemClosure2(color, this)
        )
    }
}
