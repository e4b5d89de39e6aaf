/*
 * Shows the road map's current trip shape on a map, drawing one polyline layer per travel mode and
 * fitting the camera to it, with previous and next buttons that move between journeys. Each change
 * to the shared view model's current trip shape, and the map becoming ready, run manageMap, which
 * clears the map, redraws the layers and recenters. manageMap returns early while mapView is null,
 * so whichever of the two happens last does the drawing. Itinerary points from the bike guiding
 * view model are only cached, and are drawn only when the debug highlight option emits true.
 */
package com.`is`.android.views.roadmapv2.map

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.`is`.android.views.guiding.BikeGuidingViewModel
import com.calberio.core.koin.util.tryLoadKoinModules
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.log.Timber
import com.calberio.maps.MapKit
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.Circle
import com.calberio.maps.model.CircleOptions
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Polyline
import com.calberio.repository.journey.koin.journeyModule
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.components.view.ParcelableArrayListLatLng
import com.`is`.android.databinding.RoadmapV2MapFragmentBinding
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.PolylineTools
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.fragments.GenericMapFragment
import com.`is`.android.views.roadmapv2.RoadMapViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class RoadMapV2MapFragment : GenericMapFragment<Any>(), GenericMapFragment.OnGenericMapActions {

    /**
     * Debug lines are kept here so that turning the debug option off can remove them.
     */
    private var debugPolyLines: List<Polyline>? = null
    /**
     * Holds the latest emission from the bike guiding view model and stays null until the first
     * one. It is read only when the debug option changes, so points that arrive later are not
     * drawn until the option is toggled again.
     */
    private var itineraryPoints: List<ParcelableArrayListLatLng>? = null
    /**
     * This is set to the shared view model in onCreate, so the previous and next buttons forward
     * straight to it.
     */
    private var mapListener: RoadMapV2MapListener? = null

    private val viewModel: RoadMapViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<RoadMapViewModel>() }
    private val bikeGuidingViewModel: BikeGuidingViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<BikeGuidingViewModel>() }

    private var binding by autoClearedValue<RoadmapV2MapFragmentBinding>()

    /**
     * An empty list means the circles are not drawn yet. Drawing happens only when the list is
     * empty, so a repeated true does not add duplicate circles.
     */
    private var geofencesCircles: MutableList<Circle> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tryLoadKoinModules(journeyModule)
        mapListener = viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RoadmapV2MapFragmentBinding.inflate(inflater, container, false)
        initViews(binding.root)
        // The fragment returns the wrapper from initAndWrapView, not the inflated root itself.
        return initAndWrapView(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnActionsListener(this)
        binding.mapPrevious.setOnClickListener { mapListener?.selectPreviousJourney() }
        binding.mapNext.setOnClickListener { mapListener?.selectNextJourney() }

        // If the map is not ready yet, manageMap does nothing, and onMapReady draws the shape
        // later.
        viewModel.currentTripShape.observe(viewLifecycleOwner) {
            manageMap()
        }

        bikeGuidingViewModel.itineraryPoints.observe(viewLifecycleOwner) {
            itineraryPoints = it
        }

        // Null values are ignored, so the button keeps its current visibility.
        viewModel.isPreviousJourneyButtonEnabled.observe(viewLifecycleOwner) { value ->
            value?.let { enableMapPrevious(it) }
        }

        viewModel.isNextJourneyButtonEnabled.observe(viewLifecycleOwner) { value ->
            value?.let { enableMapNext(it) }
        }

        // Debug option: shows geofences and the raw itinerary points on the map
        viewModel.devOptionDebugHighlight.observe(viewLifecycleOwner) {
            if (it != null) {
                updateDevOptionHighlightGeofences(it)

                activity?.let { activity ->
                    val list = itineraryPoints
                    // Lines are drawn only when the map exists, the cached points are non-empty
                    // and the option is true. In every other case, the previously drawn debug
                    // lines are removed.
                    if (mapView != null && !list.isNullOrEmpty() && it) {
                        debugPolyLines = PolylineTools.drawCarPolyline(mapView!!, list, activity)
                    } else {
                        debugPolyLines?.forEach { line -> line.remove() }
                    }
                }
            }
        }
    }

    override fun onMapReady(map: MapKit) {
        super.onMapReady(map)
        // Posting defers the work to the view's message queue. If the fragment has no view at this
        // point, neither location nor drawing is set up here.
        view?.post {
            setMyLocationEnabled()
            manageMap()
        }
    }

    fun centerMap(shape: TripShapeV2) {

        activity?.let { activity ->

            if (activity.isFinishing) {
                // Because let is inline, this return exits centerMap itself.
                return
            }

            // With no points, the camera is left where it is.
            if (shape.fullPoints.isNotEmpty()) {

                try {
                    MapTools.centerMap(
                        shape.fullPoints,
                        mapView,
                        true,
                        Tools.convertDpToPixel(48f, activity).toInt()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun manageMap() {
        if (mapView == null) {
            return
        }
        // Clearing removes every shape drawn so far, so that each redraw starts empty.
        mapView!!.clear()

        // With no current shape, the map stays cleared and the camera does not move.
        viewModel.currentTripShape.value?.let { shape ->
            activity?.let { activity ->
                drawPolylineFromData(activity, shape)
            }
            centerMap(shape)
        }
    }

    private fun updateDevOptionHighlightGeofences(draw: Boolean) {
        if (geofencesCircles.isEmpty() && draw && mapView != null) {
            geofencesCircles = mutableListOf()
            val strokeColor = Color.parseColor("#a0FF0000")
            val fillColor = Color.parseColor("#80FF0000")
            // Each geofence stop gets one circle of the same fixed radius and colours, centred on
            // its latitude and longitude.
            viewModel.geofencesStops.forEach {
                val circle = CircleOptions()
                    .center(LatLng(it.lat, it.lon))
                    .radius(100.0)
                    .strokeColor(strokeColor)
                    .strokeWidth(Tools.convertDpToPixel(2f, context).toFloat())
                    .fillColor(fillColor)

                // The map is ready here; drawing is skipped above while mapView is still null.
                geofencesCircles.add(mapView!!.addCircle(circle))
            }
        } else if (!draw) {
            geofencesCircles.forEach { it.remove() }
            geofencesCircles.clear()
        }
    }

    private fun drawPolylineFromData(context: Context, shape: TripShapeV2) {
        // Only shapes loaded from a journey are drawn. Otherwise the map stays blank after the
        // clear in manageMap.
        if (shape.shapeLoadedFromJourney()) {
            // mapView is non-null here because manageMap, the only caller, returns early when it
            // is null.
            PolylineTools.drawWalkPolyline(mapView!!, shape.pathsPointsWalk, context)
            PolylineTools.drawExitDirectionPolyline(mapView!!, shape.pathsPointsExitDirection, context)
            PolylineTools.drawBikePolyline(mapView!!, shape.pathsPointsBike, context)

            PolylineTools.drawExtendedInfoPolyline(mapView!!, shape.extendedPathPoints, context)

            PolylineTools.drawPTPolylineV2(mapView!!, shape.pathsPointsTC, context)
            PolylineTools.drawCarPolyline(mapView!!, shape.pathPointsCar, context)
            PolylineTools.drawFlightPolyline(mapView!!, shape.pathsPointsFlight, context)
            PolylineTools.drawMarkerOptions(mapView!!, shape.pathFullPoints)
            PolylineTools.drawPolylineDataList(mapView!!, shape.pathPointsTOD, context)
        }
    }

    private fun setMyLocationEnabled() {
        // Without location permission, or once the fragment is detached, the my-location layer
        // stays off.
        if (isAdded && mapView != null && Tools.hasLocationPermission(activity)) {
            mapView!!.isMyLocationEnabled = true
        }
    }

    fun centerOnStep(step: Step?) {
        // The guard accepts toStop, but the points come from from and to. A step with only toStop
        // therefore contributes just its route projection points.
        if (step != null && (step.from != null || step.toStop != null)) {
            val points = ArrayList<LatLng>()
            step.from?.let { points.add(it.position.toModel()) }
            if (step.to != null) {
                points.add(step.to!!.position.toModel())
            }
            if (step.routeProjection != null) {
                val shapes = step.routeProjection!!
                for (shape in shapes) {
                    // Each route projection entry is decoded into points and appended, so the
                    // camera fits the whole step path.
                    points.addAll(MapTools.decode(shape))
                }
            }
            // requireActivity throws if the fragment is not attached.
            MapTools.centerMap(points, mapView, true, requireActivity().resources.getDimensionPixelSize(R.dimen.padding_level_roadmap))
        } else {
            // A step with nothing to centre on is only logged.
            Timber.d("all null")
        }
    }

    override fun onCenterActionClick() {
        viewModel.currentTripShape.value?.let {
            centerMap(it)
        }
    }

    override fun enableMapNext(enabled: Boolean) {
        // INVISIBLE keeps the button's layout space, so the surrounding views do not shift when it
        // hides.
        binding.mapNext.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    override fun enableMapPrevious(enabled: Boolean) {
        binding.mapPrevious.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        fun newInstance(liteMode: Boolean): RoadMapV2MapFragment {
            val fragment = RoadMapV2MapFragment()
            // Lite mode is set on the new instance before it is returned to the caller.
            fragment.setLiteMode(liteMode)
            return fragment
        }
    }
}
