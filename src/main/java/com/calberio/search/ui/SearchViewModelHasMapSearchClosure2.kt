package com.calberio.search.ui

import android.content.Context

import com.calberio.core.util.hasFeature
import com.calberio.search.R

internal class SearchViewModelHasMapSearchClosure2(
    private val context: Context,
) : () -> Boolean {
    /**
     * Each invoke asks the context's hasFeature about the map-search boolean resource, and nothing
     * is cached here.
     */
    override fun invoke(): Boolean = context.hasFeature(R.bool.pref_search_map_search)
}
