/*
 * Tracking callback that logs a click on a map item to Mixpanel, with its coordinates, mode,
 * brand, whether it is free-floating, and the map context.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.homearoundme.data.model.aroundme.map.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

internal class HomeMapViewModelMapItemClickedClosure(
    private val mapItem: MapItem,
    private val viewModel: HomeMapViewModel
) : (TrackBuilder) -> Unit {
    override fun invoke(tracks: TrackBuilder) {
        tracks.mixpanel(Events.AROUND_ME_ITEM.value) {
            extras {
                // Coordinates are sent as one "latitude,longitude" string, for example
                // "48.85,2.35".
                extra(Events.GEO.value to "${mapItem.latLng.latitude},${mapItem.latLng.longitude}")
                // The mode extra is left out when the view model returns no mode for this item.
                viewModel.getMapItemMode(mapItem)?.run {
                    extra(Events.MODE.value to this)
                }
                // Items without a brand fall back to the no-brand marker value.
                extra(Events.MSP.value to (mapItem.brand?.name ?: Events.NO_MSP.value))
                extra(Events.FREE_FLOATING.value to (mapItem is FreeFloatingVehicle))
                extra(Events.CONTEXT.value to Events.CONTEXT_MAP.value)
            }
        }
    }
}
