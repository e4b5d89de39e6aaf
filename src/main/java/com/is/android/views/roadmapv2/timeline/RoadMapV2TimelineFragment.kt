/*
 * Shows the roadmap view model's current journey as a list. Each emitted journey is laid out by
 * TimelineAdapterItemFactory and rendered by a chain of adapter delegates, one per kind of row.
 * Row state lives in a single TimelineStates object that many delegates share and that is saved
 * with the fragment's state. Rows call back into this fragment through the listener interface.
 * Most callbacks leave the timeline, either by opening another screen or by setting flags on the
 * route feature so its search runs again; map requests are passed up to the parent roadmap
 * fragment.
 */
package com.`is`.android.views.roadmapv2.timeline

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.calberio.core.util.Feature
import com.calberio.design.tools.alert
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.instantbase.model.trip.results.PricingInformation
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapV2TimelineFragmentBinding
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.`is`.android.views.roadmapv2.RoadMapViewModel
import com.`is`.android.views.roadmapv2.timeline.drawing.FooterDividerItemDecoration
import com.`is`.android.views.roadmapv2.timeline.drawing.RoadmapV2TimelineDecoration
import com.`is`.android.views.roadmapv2.timeline.model.factory.TimelineAdapterItemFactory
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineFeedbackAdapterItem
import com.`is`.android.views.roadmapv2.timeline.view.footers.bike.TimelineBikeChartAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.co2.TimelineCo2AdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.feedback.TimelineFeedbackAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.partnership.TimelinePartnerAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.price.TimelinePriceAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.header.TimelineAvoidDisruptionAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.header.TimelineCreateAdAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.header.TimelineExternalAdAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.TimelineArrivalAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.privatebike.TimelinePrivateBikeArrivalStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.bikepark.TimelineBikeParkAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation.TimelineBikeSharingStationAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.carrental.TimelineCarRentalStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.departure.TimelineDepartureAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.extendedinfo.TimelineExtendedInfoStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.freefloatingvehicle.TimelineFreeFloatingVehicleStepAdapter
import com.`is`.android.views.roadmapv2.timeline.view.steps.kickscooterstation.TimelineKickScooterStationAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.parking.TimelineParkingStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport.TimelinePublicTransportStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.ridehailing.TimelineRideHailingStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing.TimelineRideSharingCheckInAndOutStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing.TimelineRideSharingStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.securebikepark.TimelineSecureBikeParkAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.StandDetailsActivity
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.tod.TimelineTODStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.via.TimelineViaStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.vtc.TimelineVtcStepAdapterDelegate
import com.`is`.android.views.schedules.station.SchedulesStationsSelectionFragment
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import java.util.Date

/**
 * The timeline of the roadmap: the journey's steps between its departure and arrival, with its
 * headers (disruptions to avoid, ads) and footers (fares, CO2, partners ...). The rows ask this
 * fragment (RoadmapV2TimelineListener) for what leaves the timeline: schedules, the map, the
 * lines and stops to avoid, the route search again.
 */
class RoadMapV2TimelineFragment : NavigationFragment(false), RoadmapV2TimelineListener {

    /**
     * Uses the same view model type as the roadmap screen; its currentJourney drives this list.
     */
    internal val viewModel: RoadMapViewModel by lazy(LazyThreadSafetyMode.NONE) {
        RoadMapV2TimelineFragmentSpecialInlinedSharedViewModelDefaultClosure(this, null, null).invoke()
    }
    /**
     * Resolved on first use. Its network layout decides the avoid-disruption option, and some rows
     * are given it too.
     */
    private val appNetworkManager: AppNetworkManager by lazy(LazyThreadSafetyMode.NONE, RoadMapV2TimelineFragmentSpecialInlinedInjectDefaultClosure(this, null, null))
    /**
     * May be null; the public transport rows receive it as it is.
     */
    private val attendanceInterop: AttendanceInterop? by lazy(LazyThreadSafetyMode.NONE, RoadMapV2TimelineFragmentSpecialInlinedInjectOrNullDefaultClosure(getKoin().getRootScope(), null, null))
    private val sdkTagManager: SDKTagManager by inject()
    /**
     * Keyed by the same argument that newInstance sets; the ride-hailing rows receive it.
     */
    private val startDate: Date? by RoadMapV2TimelineFragmentSpecialInlinedArgumentClosure(Feature.RoadMap.INTENT_START_DATE)

    private var binding by autoClearedValue<RoadmapV2TimelineFragmentBinding>()
    private var adapter by autoClearedValue<RoadMapV2TimelineAdapter>()
    /**
     * One instance is handed to several delegates when the view is created, so any replacement
     * must happen before those delegates are built.
     */
    private var timelineStates = TimelineStates()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RoadmapV2TimelineFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring here, before initAdapterDelegatesManager, matters: the delegates keep the
        // instance they are given. A later swap would leave them holding the discarded instance
        // while the new one is the one saved.
        savedInstanceState?.getParcelable<TimelineStates>(STATE_TIMELINE)?.let { timelineStates = it }
        // The adapter starts empty; rows arrive when currentJourney emits.
        adapter = RoadMapV2TimelineAdapter(initAdapterDelegatesManager(), emptyList())
        binding.roadMapFragmentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.roadMapFragmentRecyclerView.adapter = adapter
        binding.roadMapFragmentRecyclerView.addItemDecoration(RoadmapV2TimelineDecoration(requireContext(), adapter))
        binding.roadMapFragmentRecyclerView.addItemDecoration(FooterDividerItemDecoration(requireContext()))

        // LiveData replays the latest journey to a new observer, so a recreated view is refilled
        // at once. The launched work is tied to the view's lifecycle and is cancelled with it.
        viewModel.currentJourney.observe(viewLifecycleOwner) { journey ->
            viewLifecycleOwner.lifecycleScope.launch(block = RoadMapV2TimelineFragmentOnActivityCreatedClosure2x1(this, journey))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the shared instance keeps what the rows recorded in it across recreation.
        outState.putParcelable(STATE_TIMELINE, timelineStates)
    }

    /**
     * For each item, the manager uses the first delegate, in the order added, that accepts it.
     * This fragment is passed in as the listener that many rows call back.
     */
    private fun initAdapterDelegatesManager(): AdapterDelegatesManager<List<TimelineAdapterItem>> {
        val activity = requireActivity()
        // The narrower step kinds go first: the basic step takes any step left
        return AdapterDelegatesManager<List<TimelineAdapterItem>>()
            .addDelegate(TimelineExternalAdAdapterDelegate())
            .addDelegate(TimelineCreateAdAdapterDelegate(this))
            .addDelegate(TimelineAvoidDisruptionAdapterDelegate(this))
            .addDelegate(TimelineDepartureAdapterDelegate())
            .addDelegate(TimelinePrivateBikeArrivalStepAdapterDelegate(this))
            .addDelegate(TimelineArrivalAdapterDelegate())
            .addDelegate(TimelinePublicTransportStepAdapterDelegate(activity, this, timelineStates, this, appNetworkManager, sdkTagManager, attendanceInterop))
            .addDelegate(TimelineBikeSharingStationAdapterDelegate(this, this))
            .addDelegate(TimelineKickScooterStationAdapterDelegate(this, this, appNetworkManager))
            .addDelegate(TimelineBikeParkAdapterDelegate(this))
            .addDelegate(TimelineSecureBikeParkAdapterDelegate(this))
            .addDelegate(TimelineParkingStepAdapterDelegate(this, this))
            .addDelegate(TimelineCarRentalStepAdapterDelegate(this, timelineStates, this))
            .addDelegate(TimelineFreeFloatingVehicleStepAdapter(this, timelineStates, this))
            .addDelegate(TimelineRideHailingStepAdapterDelegate(startDate, this, this))
            .addDelegate(TimelineRideSharingCheckInAndOutStepAdapterDelegate())
            .addDelegate(TimelineRideSharingStepAdapterDelegate(this, this))
            .addDelegate(TimelineTODStepAdapterDelegate(this, timelineStates, this, sdkTagManager))
            .addDelegate(TimelineVtcStepAdapterDelegate(this, this))
            .addDelegate(TimelineViaStepAdapterDelegate(this))
            .addDelegate(TimelineStandAdapterDelegate(activity, this))
            .addDelegate(TimelineExtendedInfoStepAdapterDelegate(timelineStates, this))
            .addDelegate(TimelineBasicStepAdapterDelegate(timelineStates, this))
            .addDelegate(TimelinePriceAdapterDelegate(timelineStates, this, RoadMapV2TimelineFragmentInitAdapterDelegatesManagerClosure1x2(this), sdkTagManager, this))
            .addDelegate(TimelineCo2AdapterDelegate(timelineStates, this, sdkTagManager))
            .addDelegate(TimelineBikeChartAdapterDelegate())
            .addDelegate(TimelinePartnerAdapterDelegate())
            .addDelegate(
                TimelineFeedbackAdapterDelegate(
                    RoadMapV2TimelineFragmentInitAdapterDelegatesManagerClosure1x3(this),
                    RoadMapV2TimelineFragmentInitAdapterDelegatesManagerClosure1x4(this)
                )
            )
    }

    /**
     * Lays the journey out: headers, departure, steps, arrival, footers.
     */
    internal fun setAdapterItems(journey: Journey, tripParameter: TripParameter?) {
        // This is a static flag read by every step view holder, so it is set before the items are
        // built and bound. It is false when there are no trip options.
        TimelineBaseStepDecoratableViewHolder.displayAccessibilityInfo =
            tripParameter?.shouldDisplayAccessibilityInfoInJourney() == true
        // The factory is told whether the app network's itinerary options include avoiding
        // disruptions.
        val hasAvoidDisruptionsOption = appNetworkManager.network.layouts.itineraryOptions
            .contains(AppNetwork.Layouts.ItineraryOption.AVOIDDISRUPTIONS)
        adapter.items = TimelineAdapterItemFactory().getAdapterItems(journey, tripParameter, context, hasAvoidDisruptionsOption)
        // The whole list is replaced, so the adapter is told that everything changed.
        adapter.notifyDataSetChanged()
    }

    internal fun displayPricingInformation(information: PricingInformation) {
        // The tap is tracked first, then the pricing details are shown in an alert.
        sdkTagManager.track(Events.ROAD_MAP_COST_INFO.value, RoadMapV2TimelineFragmentDisplayPricingInformationClosure)
        activity?.alert(null, RoadMapV2TimelineFragmentDisplayPricingInformationClosure2(information, this))?.show()
    }

    /**
     * The accessibility footer's phone number, in the dialer.
     */
    internal fun onAccessibilityPhoneNumberClicked() {
        // A device without a dialer throws ActivityNotFoundException, which is logged instead of
        // crashing the screen.
        try {
            startActivity(Intent(Intent.ACTION_DIAL))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    /**
     * Either answer removes the feedback row in the same way.
     */
    internal fun onFeedbackYesClicked() = removeFeedback()

    internal fun onFeedbackNoClicked() = removeFeedback()

    private fun removeFeedback() {
        // Every feedback item is dropped; a null item list counts as empty.
        adapter.items = adapter.items.orEmpty().filterNot { it is TimelineFeedbackAdapterItem }
        adapter.notifyDataSetChanged()
    }

    override fun showNextDepartures(
        line: Line,
        departureStopAreaId: String?,
        departureStopAreaName: String?,
        departureStopAreaLat: Double?,
        departureStopAreaLon: Double?,
        toStopAreaId: String?,
        toStopAreaName: String?
    ) {
        // Both variants open the schedules selection for the line; only the line is passed on.
        findNavController().navigate(SchedulesStationsSelectionFragment.newInstance(line))
    }

    override fun showNextDepartures(line: Line, stopPoint: StopPoint, direction: String) {
        findNavController().navigate(SchedulesStationsSelectionFragment.newInstance(line))
    }

    /**
     * The stop joins the stops the route search avoids, and the search runs again.
     */
    override fun evictPoint(stop: Stop) {
        // The avoided stop is stored through the route feature. Nothing is navigated here; the
        // flag makes the route search refresh when it is shown again.
        Feature.Route.addAvoidStop(requireContext(), AvoidStop(id = stop.id, name = stop.name))
        Feature.Route.setRouteRefreshFlag(true, this)
    }

    /**
     * The line joins the lines the route search avoids, and the search runs again.
     */
    override fun evictLine(line: Line) {
        // The line's fields, colours included, are copied one by one into an AvoidLine.
        Feature.Route.addAvoidLine(
            requireContext(),
            AvoidLine(
                id = line.id,
                operatorId = line.operatorid,
                name = line.sname,
                imageTimestamp = line.imageTimestamp,
                imageName = line.imageName,
                mode = line.mode,
                lineColor = line.coloururl,
                lineTextColor = line.textcoloururl,
            )
        )
        // Same refresh as evictPoint, so the newly avoided line applies to the next search.
        Feature.Route.setRouteRefreshFlag(true, this)
    }

    override fun redirectToCreateAd() {
        // Creating an ad and creating a user journey both open the route search between this
        // journey's two ends.
        editTrip()
    }

    override fun pickStandAlternatives(currentStand: TimelineStandInterface) {
        // The stand is handed over through Contents, not the intent, so it must be set before the
        // activity starts. The two stand callbacks differ only in the view-stand extra: false
        // here, true in changeStand.
        Contents.get().stand = currentStand
        startActivity(
            Intent(requireContext(), StandDetailsActivity::class.java)
                .putExtra(StandDetailsActivity.INTENT_OBJECT, true)
                .putExtra(StandDetailsActivity.INTENT_VIEW_STAND, false)
        )
    }

    override fun changeStand(timelineStandInterface: TimelineStandInterface, newRoute: Boolean) {
        // Same hand-over as pickStandAlternatives, with the view-stand extra set to true.
        Contents.get().stand = timelineStandInterface
        startActivity(
            Intent(requireContext(), StandDetailsActivity::class.java)
                .putExtra(StandDetailsActivity.INTENT_OBJECT, true)
                .putExtra(StandDetailsActivity.INTENT_VIEW_STAND, true)
        )
    }

    override fun pickBikeParkAlternatives(currentBikeStep: PrivateBikeStep) {
        // Alternatives to the bike park are looked for on the map, centred on the bike step.
        seeStepOnMap(currentBikeStep)
    }

    override fun createUserJourney() {
        editTrip()
    }

    /**
     * The route search from the journey's departure to its arrival.
     */
    override fun editTrip() {
        val journey = viewModel.currentJourney.value ?: return
        // Both ends need coordinates; a missing end or coordinate leaves the tap with no effect.
        val from = journey.from?.toPoi() ?: return
        val to = journey.to?.toPoi() ?: return
        Feature.Route.startRoute(this, from, to)
    }

    /**
     * Null for journeys that were not opened from results.
     */
    override fun getJourneyMetaData(): List<BaseTag>? = viewModel.journeyMetaData()

    /**
     * Back to the route search, which searches again without the disrupted lines.
     */
    override fun avoidDisruption() {
        // The flag is set before popping back so the route search finds it when it shows again.
        Feature.Route.setAvoidDisruptionFlag(true, this)
        findNavController().popBack()
    }

    /**
     * Only works while this fragment is hosted in a RoadMapFragment; anywhere else the request is
     * dropped.
     */
    override fun seeStepOnMap(step: Step) {
        (parentFragment as? RoadMapFragment)?.seeStepOnMap(step)
    }

    override fun scrollTimelineToSeeAdapterPos(adapterPos: Int) {
        // Nothing scrolls until the list has a layout manager.
        val layoutManager = binding.roadMapFragmentRecyclerView.layoutManager ?: return
        val scroller = RoadMapV2TimelineFragmentScrollToSeeAdapterPosLinearSmoothScrollerClosure1x1(requireContext())
        // The smooth scroller animates to the target position instead of jumping there.
        scroller.targetPosition = adapterPos
        layoutManager.startSmoothScroll(scroller)
    }

    private fun Stop.toPoi(): Poi? {
        // A stop without both coordinates gives no Poi; a missing name becomes an empty string.
        val lat = lat ?: return null
        val lon = lon ?: return null
        return Poi(name = name ?: "", city = city, latLng = LatLng(lat, lon))
    }

    companion object {
        private const val STATE_TIMELINE = "timeline_states"

        /**
         * A null start date is stored as null and read back as null.
         */
        fun newInstance(startDate: Date?): RoadMapV2TimelineFragment = RoadMapV2TimelineFragment().apply {
            arguments = bundleOf(Feature.RoadMap.INTENT_START_DATE to startDate)
        }
    }
}
