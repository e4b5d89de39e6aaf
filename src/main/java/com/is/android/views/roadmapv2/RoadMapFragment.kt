/*
 * Hosts the roadmap screen: it loads the journey named by its arguments into the view model,
 * places the map and timeline child fragments, and turns view-model events into alerts and menu
 * refreshes. The toolbar menu is rebuilt whenever the favourite state, the current journey or the
 * bike guiding status changes, since the favourite icon and the GPX entry depend on all three. For
 * bike and kick-scooter journeys, the bike itinerary is loaded into the bike guiding view model as
 * each journey is shown, and GPX export goes through that view model.
 */
package com.`is`.android.views.roadmapv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.calberio.core.koin.util.tryLoadKoinModules
import com.calberio.core.util.Feature
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.views.guiding.BikeGuidingViewModel
import com.`is`.android.views.guiding.GuidingFragment
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapFragmentBinding
import com.`is`.android.views.guiding.gpx.GpxExporterDialogFragment
import com.`is`.android.views.guiding.model.hasBikeGuiding
import com.`is`.android.views.guiding.model.hasKickscooterGuiding
import com.`is`.android.views.roadmapv2.map.RoadMapV2MapFragment
import com.`is`.android.views.roadmapv2.timeline.RoadMapV2TimelineFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject
import java.util.Date

/**
 * The roadmap of one journey: its map above, its timeline below (steps, fares, CO2 ...). Opened
 * from the route results (Feature.RoadMap.startRoadMap) or from a favourite or recent journey.
 * The journey can be saved as a favourite from the toolbar, and exported as a GPX track: a bike
 * journey along its bike itinerary once loaded, another journey through its stops and shape.
 */
class RoadMapFragment : NavigationFragment() {

    internal val viewModel: RoadMapViewModel by lazy(LazyThreadSafetyMode.NONE) {
        RoadMapFragmentSpecialInlinedSharedViewModelDefaultClosure(this, null, null).invoke() as RoadMapViewModel
    }

    /**
     * Shared with the map, which draws the bike itinerary it loads.
     */
    private val bikeGuidingViewModel: BikeGuidingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        RoadMapFragmentSpecialInlinedSharedViewModelDefaultClosure2(this, null, null).invoke() as BikeGuidingViewModel
    }

    private val tagManager: SDKTagManager by inject()

    private var binding by autoClearedValue<RoadmapFragmentBinding>()

    private val loadFeatures by lazy {
        tryLoadKoinModules(roadMapModule)
        RoadMapFragmentLoadFeaturesClosure2.invoke()
    }

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.roadmap_title))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the roadmap module is registered with Koin before anything
        // from it is resolved, the view model included.
        loadFeatures
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The view model ignores repeated calls with the same arguments, so the journey is not
        // loaded twice.
        viewModel.load(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RoadmapFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the fragment manager restores the child fragments itself; replacing them
        // again would throw away that restored state.
        if (savedInstanceState == null) {
            val startDate = arguments?.getSerializable(Feature.RoadMap.INTENT_START_DATE) as Date?
            childFragmentManager.beginTransaction()
                .replace(R.id.map_fragment_container, RoadMapV2MapFragment.newInstance(false))
                .replace(R.id.timeline_fragment_container, RoadMapV2TimelineFragment.newInstance(startDate))
                .commit()
        }
        binding.goGuidingRoadmap.setOnClickListener {
            viewModel.startGuiding()
            findNavController().navigate(GuidingFragment())
        }
        viewModel.journeyOutdated.observeEvent(viewLifecycleOwner) {
            activity?.alert(null, RoadMapFragmentOnViewCreatedClosure1x7x1(this))?.show()
        }
        viewModel.loadError.observeEvent(viewLifecycleOwner) {
            activity?.alert(null, RoadMapFragmentOnViewCreatedClosure1x11x1(this))?.show()
        }
        viewModel.isFavorite.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        viewModel.currentJourney.observe(viewLifecycleOwner) {
            // Each bike or kick-scooter journey that is shown gets its bike itinerary loaded,
            // which the map draws and the GPX entry depends on. The menu is then rebuilt so the
            // GPX entry matches the new journey.
            if (isBikeJourney()) viewModel.guidingJourney()?.let { bikeGuidingViewModel.loadBikeGuidanceItinerary(it) }
            activity?.invalidateOptionsMenu()
        }
        bikeGuidingViewModel.guidingStatus.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, R.id.roadmap_menu_favorite, Menu.NONE, R.string.roadmap_menu_favorite).apply {
            setIcon(if (viewModel.isFavorite.value == true) R.drawable.ic_star_black_32dp else R.drawable.ic_fav_star)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        // GPX export is offered once a journey is shown: at once for other journeys, and for bike
        // journeys only when the bike guiding view model allows it.
        if (viewModel.currentJourney.value != null && (!isBikeJourney() || bikeGuidingViewModel.shouldShowGpxExportMenuItem())) {
            menu.add(Menu.NONE, R.id.roadmap_menu_gpx_export, Menu.NONE, R.string.roadmap_menu_gpx_export)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The favourite item toggles: tapping it removes a saved favourite, or adds the
            // journey if it is not one.
            R.id.roadmap_menu_favorite -> if (viewModel.isFavorite.value == true) removeFromFavorites() else addToFavorites()
            R.id.roadmap_menu_gpx_export -> exportGpx()
            else -> return super.onOptionsItemSelected(item)
        }
        // Both handled items consume the tap; any other item falls through to the default
        // handling.
        return true
    }

    private fun isBikeJourney(): Boolean {
        val journey = viewModel.currentJourney.value ?: return false
        // Kick-scooter journeys count as bike journeys here, so both take the bike itinerary path
        // for GPX export. Having no journey yet gives false.
        return journey.hasBikeGuiding(requireContext()) || journey.hasKickscooterGuiding(requireContext())
    }

    private fun exportGpx() {
        val journey = viewModel.currentJourney.value ?: return
        if (isBikeJourney()) {
            bikeGuidingViewModel.exportJourneyGpx(journey)
        } else {
            // Other journeys export from their stops and the shape's points; a shape that is not
            // built yet gives an empty point list.
            GpxExporterDialogFragment.newInstance(journey, viewModel.geofencesStops, viewModel.currentTripShape.value?.fullPoints.orEmpty())
                .show(childFragmentManager, GpxExporterDialogFragment::class.java.simpleName)
        }
    }

    private fun addToFavorites() {
        viewModel.addToFavorites()
        // The alert is shown right after the save is requested, while the save may still be
        // running in the view model's coroutine.
        activity?.alert(getString(R.string.roadmap_favorite_journey_added)) {
            positiveButton(R.string.roadmap_add_to_calendar, onClick = RoadMapFragmentAddToFavoritesClosure1x1(this@RoadMapFragment))
            negativeButton(R.string.roadmap_remind_me, onClick = RoadMapFragmentAddToFavoritesClosure1x2(this@RoadMapFragment))
        }?.show()
    }

    private fun removeFromFavorites() {
        viewModel.removeFromFavorites()
        activity?.alert(null, RoadMapFragmentRemoveFromFavoritesClosure)?.show()
    }

    /**
     * The route search behind this roadmap searches again when shown.
     */
    internal fun updateTripParameter() {
        Feature.Route.setRouteRefreshFlag(true, this)
    }

    override fun onBackPressed(): Boolean {
        // The back press is tracked before the default back handling runs.
        tagManager.track(RoadMapFragmentOnBackPressedClosure)
        return super.onBackPressed()
    }

    /**
     * The map, expanded above the timeline, centred on one step.
     */
    internal fun seeStepOnMap(step: com.calberio.instantbase.model.trip.results.step.Step) {
        // The app bar is expanded first so the map is visible when it centres. The safe cast makes
        // this a no-op if the container holds no map fragment.
        binding.appBarLayout.setExpanded(true, true)
        (childFragmentManager.findFragmentById(R.id.map_fragment_container) as? RoadMapV2MapFragment)?.centerOnStep(step)
    }

    companion object {
        /**
         * The roadmap of a favourite journey.
         */
        fun newInstance(uuid: String): RoadMapFragment = newInstance(true, uuid)

        /**
         * The roadmap of a saved journey, favourite or recent.
         */
        fun newInstance(isFavorite: Boolean, uuid: String): RoadMapFragment = RoadMapFragment().apply {
            // Only one of the two keys is set; the view model checks the favourite key first, then
            // the recent one.
            arguments = bundleOf(
                (if (isFavorite) Feature.RoadMap.INTENT_FAVORITE_JOURNEY_UUID else Feature.RoadMap.INTENT_RECENT_JOURNEY_UUID) to uuid
            )
        }
    }
}
