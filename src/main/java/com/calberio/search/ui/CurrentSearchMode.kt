/*
 * SearchFragment switches to ORIGIN through SearchViewModel.updateSearchMode when the view model
 * fires animateToOrigin.
 */
package com.calberio.search.ui

/**
 * The place the search screen is asking for now; it sets the search field's hint and whether the
 * default places are offered. In a BOTH search it goes from DESTINATION to ORIGIN.
 */
enum class CurrentSearchMode {
    ORIGIN,
    SEARCH,
    SEARCH_AROUNDME,
    DESTINATION,
    VIA,
    ADD_FAVORITE
}
