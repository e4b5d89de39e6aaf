/*
 * Pairs the converted around-me items with their shapes; both default to empty.
 */
package com.calberio.homearoundme.data.model.aroundme

import com.calberio.repository.proximity.data.model.Shape

data class AroundMeItemsComponent(
    val list: List<AroundMeItem> = emptyList(),
    val shapes: List<Shape> = emptyList()
)
