package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

import kotlinx.coroutines.launch

/**
 * Being a data class, two widgets with equal fields and the same callback instances compare equal;
 * lambdas compare by reference, so new lambda instances make otherwise identical widgets unequal.
 */
data class FavoriteRoadmapWidget(
    val from: String,
    val to: String,
    val date: String?,
    val lineModeItems: List<ModeLineItem>,
    val onFavoriteClicked: (NavigationFragment) -> Unit,
    val onMoreActionFavoriteClicked: (NavigationFragment) -> Unit
) : WidgetItem() {

    /**
     * distance is optional and defaults to null when not supplied.
     */
    data class ModeLineItem(val mode: Modes, val lines: List<Line>, val distance: String? = null) {
        data class Line(
            val lineColor: String,
            val lineTextColor: String,
            val lineNumber: String,
            val lineIconName: String,
            val disruptionCategory: DisruptionCategory? = null,
            val disruptionCriticity: DisruptionCriticity? = null
        )
    }

    /**
     * Card with an onClick parameter is experimental in Material, hence the opt-in.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(
        paddingValues: PaddingValues,
        fragment: NavigationFragment
    ) {
        Card(
            modifier = Modifier.padding(paddingValues),
            onClick = {
                fragment.lifecycleScope.launch {
                    // The callback runs in a coroutine on the fragment's lifecycleScope, so it is
                    // cancelled if the fragment is destroyed before it finishes, and the callback
                    // itself is not a suspend function.
                    onFavoriteClicked(fragment)
                }
            }
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
            ) {
            }
        }
    }

}
