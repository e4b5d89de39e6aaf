/*
 * Fills the roadmap card's lazy row with one item per entry of the widget's lineModeItems, each
 * drawn by ModeLineItemRow as an icon, coloured line badges and an optional distance.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calberio.core.data.transport.getDrawable
import com.`is`.android.sharedextensions.parseColor

/**
 * The journey's modes in order, each with its line badges and its distance.
 */
internal class FavoriteRoadmapWidgetComposableItemClosure2x1x7x1(
    private val widget: FavoriteRoadmapWidget
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items have no key, so they are identified by their position within lineModeItems.
        scope.items(widget.lineModeItems) { item -> ModeLineItemRow(item) }
    }
}

@Composable
private fun ModeLineItemRow(item: FavoriteRoadmapWidget.ModeLineItem) {
    // The 8dp end padding spaces one mode's row from the next one in the list.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(end = 8.dp)) {
        // A mode without a drawable shows no icon; the mode's name serves as the icon's content
        // description.
        item.mode.getDrawable()?.let { icon ->
            Icon(painter = painterResource(icon), contentDescription = item.mode.name, modifier = Modifier.size(20.dp))
        }
        // Each line becomes a rounded badge; parseColor gets white as the fallback for the text
        // and black for the background.
        item.lines.forEach { line ->
            Text(
                text = line.lineNumber,
                color = Color(line.lineTextColor.parseColor(android.graphics.Color.WHITE)),
                style = MaterialTheme.typography.caption,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .background(Color(line.lineColor.parseColor(android.graphics.Color.BLACK)), RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp)
            )
        }
        // The distance is added only when present, after the badges.
        item.distance?.let { Text(text = it, style = MaterialTheme.typography.caption, modifier = Modifier.padding(start = 4.dp)) }
    }
}
