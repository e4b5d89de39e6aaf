/*
 * Maps an optional mode name to a Search.SearchMode by exact, case-sensitive name match, logging
 * and falling back to SEARCH when null or unknown.
 */
@file:JvmName("SearchViewModelKt")

package com.calberio.search.ui

import com.calberio.core.util.features.Search
import com.calberio.log.Timber

internal fun getSearchMode(modeArgument: String?): Search.SearchMode {
  var mode = modeArgument?.let { argument -> Search.SearchMode.values().firstOrNull { it.name == argument } }

  if (mode == null) {
    Timber.d("SearchMode $modeArgument not found, using default SEARCH")
    mode = Search.SearchMode.SEARCH
  }
  return mode
}
