/*
 * Selects default items by type alone, ignoring the list and the position.
 */
package com.calberio.instantbase.rocket.ui

import com.calberio.core.feature.rocket.DefaultItem

val DefaultItemMatcher = { item: Any, _: List<Any>, _: Int -> item is DefaultItem }
