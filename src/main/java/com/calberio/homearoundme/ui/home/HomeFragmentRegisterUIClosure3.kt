/*
 * Handles a tap on a map item: the map view model gets the context, current mode and item, then
 * the home view model is told, then any search delegate moves to the item's position.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.homearoundme.data.model.aroundme.map.MapItem

internal class HomeFragmentRegisterUIClosure3(private val mapViewModel: HomeMapViewModel,
                                              private val homeFragment: HomeFragment) : Function1<MapItem, Unit>{
    override operator fun invoke(mapItem: MapItem) {
        mapViewModel.mapItemClicked(homeFragment.requireContext(), homeFragment.viewModel.currentMode, mapItem)
        homeFragment.viewModel.mapItemClicked(mapItem)
        // With no searchDelegate, the search update is skipped.
        homeFragment.searchDelegate?.updateSearchWithLatLng(mapItem.latLng)
    }
}
