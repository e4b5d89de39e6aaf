/*
 * Selects big card items by type alone, ignoring the list and the position.
 */
package com.calberio.instantbase.rocket.ui

import com.calberio.core.feature.rocket.CardItem

val CardBigItemMatcher = { item: Any, _: List<Any>, _: Int -> item is CardItem.Big }
