/*
 * Works in one of two modes chosen from its arguments. With a next departure that has a vehicle
 * journey id, it shows Stops and Map pages fed by one network load of that journey. Otherwise it
 * shows a single Timesheet page built from the arguments and the shared schedules view model. In
 * timesheet mode the toolbar also carries a favourite star: its states and candidates come from
 * the schedules view model, and its taps add or delete a favourite. A finished load is stored in
 * model and pushed to the pages that already exist.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.instantbase.model.line.Line
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.EventObserver
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.domain.VehicleJourneyResponse
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.helper.TTSHelper
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesLayout
import com.`is`.android.views.schedules.nextdepartures.SchedulesViewModel
import com.calberio.design.tools.alert
import com.ncapdevi.fragnav.ToolbarOptions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The schedules of a line at a stop: the timesheet of the day, or, for one departure, the stops of
 * its vehicle journey with their times and the journey on a map.
 */
class JourneyTimetableTabFragment : ViewPagerTabFragment() {

    val sdkTagManager: SDKTagManager by lazy(JourneyTimetableTabFragmentSpecialInlinedInjectDefaultClosure(this, null, null))
    private val ttsHelper: TTSHelper by lazy(JourneyTimetableTabFragmentSpecialInlinedInjectDefaultClosure2(this, null, null))
    private val favoriteLineViewModel: FavoriteLineDisruptionViewModel by lazy {
        JourneyTimetableTabFragmentSpecialInlinedSharedViewModelDefaultClosure(this, null, null).invoke() as FavoriteLineDisruptionViewModel
    }
    /**
     * Holds what the opening screen chose (line, stop point, schedule directions and the selected
     * position), which the timesheet page and the favourite candidates read.
     */
    private val sharedViewModel: SharedSchedulesViewModel by lazy {
        JourneyTimetableTabFragmentSpecialInlinedSharedViewModelDefaultClosure2(this, null, null).invoke() as SharedSchedulesViewModel
    }
    private val schedulesViewModel: SchedulesViewModel by lazy {
        JourneyTimetableTabFragmentSpecialInlinedSharedViewModelDefaultClosure3(this, null, null).invoke() as SchedulesViewModel
    }

    /** The line shown, set by the screen that opened this one. */
    val line: Line? get() = sharedViewModel.line

    /** The vehicle journey once loaded, for the stops and map pages. */
    var model: JourneyTimetableModel? = null
        /**
         * Written only by showJourney, so it stays null until the journey load ends and is always
         * null in timesheet mode.
         */
        private set
    private var pages: List<Page> = emptyList()
    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    private var call: Call<VehicleJourneyResponse>? = null
    /**
     * Built on the first hasToolbar call; until then initFavorites has nothing to wire.
     */
    private var favoriteLayout: FavoriteNextDeparturesLayout? = null

    private enum class Page(val title: Int) {
        TIMESHEET(R.string.schedules_timetable_tab_timesheet),
        STOPS(R.string.schedules_timetable_tab_stops),
        MAP(R.string.schedules_timetable_tab_map)
    }

    /**
     * Only the first newInstance stores next departures, so this is null for the timesheet
     * factories.
     */
    private val nextDepartures: NextDepartures? get() = arguments?.getParcelable(ARG_NEXT_DEPARTURES)
    private val departure get() = nextDepartures?.nextdepartures?.firstOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A departure with a vehicle journey id gives [STOPS, MAP]; no departure, or a null
        // journey id, gives [TIMESHEET]. The list is set before the base onCreate runs and never
        // changes afterwards.
        pages = if (departure?.vehiclejourneyid != null) listOf(Page.STOPS, Page.MAP) else listOf(Page.TIMESHEET)
        super.onCreate(savedInstanceState)
    }

    override fun hasToolbar(): ToolbarOptions {
        // one star per view: the navigation asks for the toolbar more than once, and the star keeps the callback and candidates set on it
        val layout = favoriteLayout ?: FavoriteNextDeparturesLayout(requireContext()).also { favoriteLayout = it }
        // With a line, the title is its short name followed by the destination, so "12" and
        // "Airport" give "12 Airport", and trim drops the space when one part is empty. Without a
        // line, the stop area name is used, then the generic schedules label.
        val title = line?.let { "${it.sname.orEmpty()} ${departure?.destinationdisplay ?: arguments?.getString(ARG_DEST_DISPLAY).orEmpty()}".trim() }
        // The star is attached only when there is no departure, that is, in timesheet mode.
        return ToolbarOptions.Builder()
            .setTitle(title ?: arguments?.getString(ARG_STOP_AREA_NAME) ?: getString(R.string.schedules))
            .setCustomView(layout.takeIf { departure == null })
            .build()
    }

    override fun buildAdapter(): NavigationAdapter = PagesAdapter(childFragmentManager)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view recreated after the load keeps the stored model and does not request the journey
        // again.
        if (pages.contains(Page.STOPS) && model == null) loadVehicleJourney()
        initFavorites()
        initFavoriteLines()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled in onDestroy rather than onDestroyView, so a load survives a view recreation.
        // The cancelled call's onFailure is skipped by its isCanceled check.
        call?.cancel()
    }

    private fun loadVehicleJourney() {
        val journeyId = departure?.vehiclejourneyid ?: return
        call = Contents.get().instantServicev3.getJourneyTimetable(journeyId).also {
            it.enqueue(object : Callback<VehicleJourneyResponse> {
                override fun onResponse(call: Call<VehicleJourneyResponse>, response: Response<VehicleJourneyResponse>) {
                    // A missing body or an empty journey list gives an empty model, so the pages
                    // show their empty state instead of waiting.
                    val journey = response.body()?.vehiclejourneys?.firstOrNull()
                    showJourney(JourneyTimetableModel(journey?.timetables.orEmpty()))
                }

                override fun onFailure(call: Call<VehicleJourneyResponse>, t: Throwable) {
                    if (!call.isCanceled) showJourney(JourneyTimetableModel(emptyList()))
                }
            })
        }
    }

    private fun showJourney(model: JourneyTimetableModel) {
        this.model = model
        // Only pages created so far get the model here. Pages created later are covered by the map
        // branch of getItem and by the course page's onViewCreated.
        childFragmentManager.fragments.forEach { page ->
            when (page) {
                is JourneyTimetableCourseFragment -> page.show(model)
                is JourneyTimetableMapFragment -> {
                    page.setTimetables(model.timetables)
                    page.loadStops()
                }
            }
        }
    }

    private inner class PagesAdapter(fm: FragmentManager) : NavigationAdapter(fm) {
        override fun getCount(): Int = pages.size

        override fun getPageTitle(position: Int): CharSequence = getString(pages[position].title)

        override fun getItem(position: Int): Fragment {
            // Without arguments, every argument read gives null.
            val args = arguments ?: Bundle()
            return when (pages[position]) {
                // The stop point id falls back from the argument to the shared stop point, and the
                // selected name falls back from the stop point name to the stop area name. The
                // current direction is the shared list's entry at the shared position, or null
                // when that position is out of range. The favourite type name goes back through
                // valueOf, which throws for a name that is not a FavoriteType.
                Page.TIMESHEET -> JourneyTimetableTimesheetFragment.newInstance(
                    JourneyTimetableTimesheetParams(
                        lineId = line?.id,
                        lineMode = line?.mode,
                        destdisplay = args.getString(ARG_DEST_DISPLAY),
                        stopareaid = args.getString(ARG_STOP_AREA_ID),
                        stopPointSelectedName = args.getString(ARG_STOP_POINT_NAME) ?: args.getString(ARG_STOP_AREA_NAME),
                        directToStopAreaId = args.getString(ARG_DIRECT_TO_STOP_AREA_ID),
                        favoriteType = args.getString(ARG_FAVORITE_TYPE)?.let { FavoriteType.valueOf(it) },
                        stopPoint = sharedViewModel.stopPoint,
                        scheduleDirectionList = sharedViewModel.scheduleDirections,
                        currentScheduleDirection = sharedViewModel.scheduleDirections?.getOrNull(sharedViewModel.scheduleDirectionsPosition),
                        stopPointDirection = args.getString(ARG_DIRECTION),
                        stopPointId = args.getString(ARG_STOP_POINT_ID) ?: sharedViewModel.stopPoint?.id,
                        scheduleSearchMode = args.getString(ARG_SEARCH_MODE)
                    )
                )
                Page.STOPS -> JourneyTimetableCourseFragment.newInstance(nextDepartures?.lineid, departure?.stoppointid)
                // A map page created after the load gets the timetables at once; one created
                // before the load gets them from showJourney.
                Page.MAP -> JourneyTimetableMapFragment.newInstance(
                    null, departure?.stoppointid, nextDepartures?.lineid, departure?.linemode,
                    departure?.operatorId, departure?.businessdate, departure?.vehiclejourneyid
                ).also { map -> model?.let { map.setTimetables(it.timetables) } }
            }
        }
    }

    private fun initFavorites() {
        val layout = favoriteLayout ?: return
        // Each star tap toggles the schedule that was tapped.
        layout.setCallback { schedule -> toggleFavorite(schedule) }
        schedulesViewModel.getFavoriteSchedules().observe(viewLifecycleOwner) { resource ->
            resource?.data?.let { favoriteLayout?.setFavoriteSchedules(it) }
        }
        // Loads the current favourites so the star can show them.
        schedulesViewModel.refreshData()
        // Candidates need both a line and the stop area of the shared stop point; without them,
        // only the favourites are shown.
        val line = line ?: return
        val from = sharedViewModel.stopPoint?.stopArea ?: return
        schedulesViewModel.getFavoriteSchedulesCandidates(from, null).observe(viewLifecycleOwner) { resource ->
            if (resource?.status == Status.SUCCESS) resource.data?.let { favoriteLayout?.setFavoriteSchedulesCandidates(it) }
        }
        // Asks for the candidates of this line, stop point and selected direction; the results
        // reach the star through the observer above.
        schedulesViewModel.updateFavoriteSchedulesCandidates(line, sharedViewModel.stopPoint,
            sharedViewModel.scheduleDirections?.getOrNull(sharedViewModel.scheduleDirectionsPosition))
    }

    private fun toggleFavorite(schedule: IFavoriteSchedule<*>) {
        val favoriteId = schedule.favoriteId
        // A schedule with no favourite id is added; one with an id is deleted.
        val result = if (favoriteId.isNullOrEmpty()) schedulesViewModel.addFavoriteSchedule(schedule)
        else schedulesViewModel.deleteFavoriteSchedule(favoriteId)
        result.observe(viewLifecycleOwner) { resource ->
            if (resource?.status == Status.SUCCESS) {
                // The last value is true for an addition and false for a deletion.
                line?.let { sdkTagManager.track(JourneyTimetableTabFragmentTagFavoriteClosure(it, sharedViewModel.stopPoint?.name, favoriteId.isNullOrEmpty())) }
                sdkTagManager.track { xiti(JourneyTimetableTabFragmentOnCreateContextMenuClosure1x1(this@JourneyTimetableTabFragment)) }
                // Reloading the favourites refreshes the star with its new state.
                schedulesViewModel.refreshData()
            }
        }
    }

    private fun initFavoriteLines() {
        // Each login-required event is handled once; if no context is left, the event is dropped.
        favoriteLineViewModel.requireLogin.observe(viewLifecycleOwner, EventObserver {
            val context = context ?: return@EventObserver
            // The dialog offers a login action and a cancel button.
            alert(context, getString(R.string.schedules_favorite_line_login_required)) {
                positiveButton(R.string.schedules_login) { JourneyTimetableTabFragmentInitFavoriteLinesClosure5x1(context, this@JourneyTimetableTabFragment).invoke() }
                negativeButton(android.R.string.cancel) { JourneyTimetableTabFragmentInitFavoriteLinesClosure5x2.invoke() }
            }.show()
        })
    }

    companion object {
        private const val ARG_NEXT_DEPARTURES = "next_departures"
        private const val ARG_STOP_AREA_ID = "stop_area_id"
        private const val ARG_DIRECT_TO_STOP_AREA_ID = "direct_to_stop_area_id"
        private const val ARG_STOP_AREA_NAME = "stop_area_name"
        private const val ARG_STOP_AREA_LAT = "stop_area_lat"
        private const val ARG_STOP_AREA_LON = "stop_area_lon"
        private const val ARG_TO_STOP_AREA_NAME = "to_stop_area_name"
        private const val ARG_DEST_DISPLAY = "dest_display"
        private const val ARG_STOP_POINT_ID = "stop_point_id"
        private const val ARG_STOP_POINT_NAME = "stop_point_name"
        private const val ARG_DIRECTION = "direction"
        private const val ARG_SEARCH_MODE = "schedule_search_mode"
        private const val ARG_DEPARTURE_WAIT = "departure_wait"
        private const val ARG_FAVORITE_TYPE = "favorite_type"

        /** The vehicle journey of the first departure of [nextDepartures]. */
        fun newInstance(nextDepartures: NextDepartures) = JourneyTimetableTabFragment().apply {
            // Only this factory enables the Stops and Map pages, and only when the first departure
            // has a vehicle journey id.
            arguments = Bundle().apply { putParcelable(ARG_NEXT_DEPARTURES, nextDepartures) }
        }

        /** The timesheet of the line of the shared view model at a stop. */
        fun newInstance(
            stopAreaId: String? = null,
            directToStopAreaId: String? = null,
            stopAreaName: String? = null,
            stopAreaLatitude: Double? = null,
            stopAreaLongitude: Double? = null,
            toStopAreaName: String? = null,
            destDisplay: String? = null,
            stopPointId: String? = null,
            stopPointName: String? = null,
            directionLabel: String? = null,
            schedulessearchmode: String? = null,
            departureWait: Int = 0
        ) = JourneyTimetableTabFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_STOP_AREA_ID, stopAreaId)
                putString(ARG_DIRECT_TO_STOP_AREA_ID, directToStopAreaId)
                putString(ARG_STOP_AREA_NAME, stopAreaName)
                // Coordinates are stored only when given, so a missing one is absent from the
                // bundle rather than stored as zero.
                stopAreaLatitude?.let { putDouble(ARG_STOP_AREA_LAT, it) }
                stopAreaLongitude?.let { putDouble(ARG_STOP_AREA_LON, it) }
                putString(ARG_TO_STOP_AREA_NAME, toStopAreaName)
                putString(ARG_DEST_DISPLAY, destDisplay)
                putString(ARG_STOP_POINT_ID, stopPointId)
                putString(ARG_STOP_POINT_NAME, stopPointName)
                putString(ARG_DIRECTION, directionLabel)
                putString(ARG_SEARCH_MODE, schedulessearchmode)
                putInt(ARG_DEPARTURE_WAIT, departureWait)
            }
        }

        /** The timesheet of a favourite: line, stop point and directions are in the shared view model. */
        fun newInstance(favoriteType: FavoriteType, schedulesearchmode: String?) = JourneyTimetableTabFragment().apply {
            arguments = Bundle().apply {
                // Stored by name and read back with valueOf in getItem.
                putString(ARG_FAVORITE_TYPE, favoriteType.name)
                putString(ARG_SEARCH_MODE, schedulesearchmode)
            }
        }
    }
}
