/*
 * Draws the journey's path on the guiding map and frames the step being guided. The journey and
 * the current step index come from a view model shared through the parent fragment. Once the view
 * exists, a change to either value redraws the path or reframes the camera. The map can become
 * ready after those values have arrived, so onMapReady draws and frames again from the current
 * values. Each drawing method returns quietly while the map or the journey is still missing.
 */
package com.`is`.android.views.guiding.map

import android.os.Bundle
import android.view.View
import com.calberio.maps.MapKit
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.PolylineOptions
import com.`is`.android.views.guiding.GuidingViewModel
import com.`is`.android.R
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.fragments.GenericMapFragment
import com.`is`.android.views.guiding.model.getGuidingPoints
import com.`is`.android.views.guiding.model.getGuidingSteps
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The map of the guiding screen: the journey's path, the step being guided, and the user's
 * position followed as it moves.
 */
class GuidingMapFragment : GenericMapFragment<Any>() {

    /**
     * Scoped to the parent fragment rather than to this one, so this map reads the same journey
     * and step index as the parent's other users of GuidingViewModel.
     */
    private val viewModel: GuidingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireParentFragment().getViewModel<GuidingViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.guidingRoadMapArgs.observe(viewLifecycleOwner) { drawJourney() }
        // A null index is skipped and the camera stays where it is.
        viewModel.currentStepIndex.observe(viewLifecycleOwner) { index -> index?.let { centerOnStep(it) } }
    }

    override fun onMapReady(map: MapKit) {
        super.onMapReady(map)
        // Posted to run after the current view pass. By then the fragment may be detached, which
        // is why isAdded and mapView are checked first.
        view?.post {
            if (isAdded && mapView != null && Tools.hasLocationPermission(activity)) {
                mapView!!.isMyLocationEnabled = true
            }
            // Replays the current journey and step, since the observers may have fired while
            // mapView was still null and returned early.
            drawJourney()
            viewModel.currentStepIndex.value?.let { centerOnStep(it) }
        }
    }

    /**
     * Follows the user's position.
     */
    fun goToPosition(position: LatLng) = goToLatLngPosition(position, FOLLOW_ZOOM, true)

    private fun drawJourney() {
        val map = mapView ?: return
        val journey = viewModel.guidingRoadMapArgs.value?.journey ?: return
        // Clears the whole map first, so each new journey replaces the old path instead of
        // stacking on it. A journey with no points leaves the map blank.
        map.clear()
        val points = journey.getGuidingPoints()
        if (points.isEmpty()) return
        map.addPolyline(
            PolylineOptions()
                .addAll(points)
                .width(Tools.convertDpToPixel(4f, requireContext()).toFloat())
                .color(requireContext().getCompatColor(R.color.networkPrimaryColor))
        )
    }

    private fun centerOnStep(index: Int) {
        val map = mapView ?: return
        // Any missing link, or an index past the last step, returns without moving the camera. For
        // example, index 5 with 3 steps gives null from getOrNull.
        val step = viewModel.guidingRoadMapArgs.value?.journey?.getGuidingSteps()?.getOrNull(index)?.step ?: return
        // Frames both ends of the step plus every decoded projection segment, so the camera covers
        // the whole path of the step and not just its endpoints.
        val points = listOfNotNull(step.from?.position?.toModel(), step.to?.position?.toModel()) +
            step.routeProjection.orEmpty().flatMap { MapTools.decode(it) }
        if (points.isNotEmpty()) {
            MapTools.centerMap(points, map, true, resources.getDimensionPixelSize(R.dimen.padding_level_roadmap))
        }
    }

    companion object {
        /**
         * Zoom level that goToPosition uses while following the user.
         */
        private const val FOLLOW_ZOOM = 17
    }
}
