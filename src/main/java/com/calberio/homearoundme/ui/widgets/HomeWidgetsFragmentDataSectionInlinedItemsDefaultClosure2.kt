/*
 * Renders the element at a given index of items as a WidgetItem, inset 20 dp on the sides and 4 dp
 * above and below. The fragment is passed through to the item's own composable.
 */
package com.calberio.homearoundme.ui.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.calberio.model.feature.homearoundme.WidgetItem

/**
 * Composable content shown for each widget item of a data section.
 */
class HomeWidgetsFragmentDataSectionInlinedItemsDefaultClosure2(
    private val items: List<Any?>,
    private val fragment: HomeWidgetsFragment
) :
    @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        item: LazyItemScope,
        index: Int
    ) {
        // The cast throws if the element is null or not a WidgetItem, so items must hold only
        // WidgetItem values.
        val innerItem = items[index] as WidgetItem
        val paddingValues = PaddingValues(
            start = 20.dp,
            top = 4.dp,
            end = 20.dp,
            bottom = 4.dp
        )
        innerItem.ComposableItem(paddingValues, fragment)
    }
}
