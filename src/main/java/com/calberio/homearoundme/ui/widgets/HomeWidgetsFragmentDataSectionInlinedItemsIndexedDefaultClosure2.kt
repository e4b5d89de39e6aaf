package com.calberio.homearoundme.ui.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.WidgetItem

/**
 * Composable content displaying each item of a data section in a card.
 *
 * The first item gets rounded top corners and the last item gets rounded bottom corners.
 *
 * @param items The list of items to display.
 * @param section The data section to which the items belong.
 * @param fragment The HomeWidgetsFragment in which the items are displayed.
 */
class HomeWidgetsFragmentDataSectionInlinedItemsIndexedDefaultClosure2(
    private val items: List<Any?>,
    private val section: DataSection,
    private val fragment: HomeWidgetsFragment
) :
    @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        item: LazyItemScope,
        index: Int
    ) {
        // The cast throws ClassCastException for a null or non-WidgetItem element.
        val innerItem = items[index] as WidgetItem
        val isFirst = index == 0
        // isLast is measured against section.items, not the items list this closure indexes, so
        // the two lists must have the same size. If items has one more element than section.items,
        // the rounded bottom lands on the next-to-last card.
        val isLast = index == section.items.size - 1

        // Inner cards get 0dp corners so consecutive cards join into one block. Only the outer
        // corners take the theme's medium shape.
        val bottomEnd = if (isLast) MaterialTheme.shapes.medium.bottomEnd else CornerSize(0.dp)
        val bottomStart = if (isLast) MaterialTheme.shapes.medium.bottomStart else CornerSize(0.dp)
        val topEnd = if (isFirst) MaterialTheme.shapes.medium.topEnd else CornerSize(0.dp)
        val topStart = if (isFirst) MaterialTheme.shapes.medium.topStart else CornerSize(0.dp)
        val shape = RoundedCornerShape(
            topStart = topStart,
            topEnd = topEnd,
            bottomEnd = bottomEnd,
            bottomStart = bottomStart
        )

        // Elevation is zero so the joined cards show no shadow seams between them.
        Card(
            modifier = Modifier.padding(horizontal = 20.dp),
            shape = shape,
            elevation = 0.dp
        ) {
            // Only vertical padding here, because the Card modifier already supplies the 20dp
            // horizontal inset.
            innerItem.ComposableItem(
                PaddingValues(top = 4.dp, bottom = 4.dp),
                fragment
            )
        }
    }
}
