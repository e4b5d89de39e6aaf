/*
 * Shows the next departures for the case set by the fragment arguments and by the line, stop point
 * and directions that onCreate reads from the shared schedules view model. Each onResume calls
 * load. load cancels any call in flight, builds the request in request() and enqueues it. The
 * callback passes the response to show, which turns every stop area into adapter items, or to
 * showError, which empties the list and shows a message with an optional retry button. The toolbar
 * star is built in hasToolbar, and each successful load refreshes its favourite candidates. A
 * direction change updates the stop point and direction, stores the direction's position back in
 * the shared view model and reloads.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.maps.model.LatLng
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.EventObserver
import com.calberio.sdktagmanager.SDKTagManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.databinding.NextdeparturesFragmentBinding
import com.`is`.android.domain.NextDeparturesResponse
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import com.`is`.android.views.schedules.StopPointDirectionLayout
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesLayout
import com.`is`.android.views.schedules.journeytimetable.JourneyTimeTableNavigationHelper
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeItemInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDisplayTimeAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface
import com.`is`.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory
import com.calberio.design.tools.alert
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The next departures at a stop: of every line, of one line (optionally to a second stop), or of
 * one line's stop point in one direction, which can be switched to the other direction. A
 * departure opens its vehicle journey; "all schedules" opens the day's timesheet; the star adds
 * the departures to the favourites.
 */
class NextDeparturesFragment : NavigationFragment(), NextDepartureDirectionSectionInteraction,
    NextDepartureTimesboardInteraction, StopPointDirectionLayout.StopPointDirectionListener {

    /**
     * Built on first use, as the view models below are, so nothing is created until the fragment
     * first reads it.
     */
    val sdkTagManager: SDKTagManager by lazy(NextDeparturesFragmentSpecialInlinedInjectDefaultClosure3(this, null, null))
    /**
     * The closure's result is cast on first access, so a result of another type throws
     * ClassCastException at that first use, not when the fragment is built.
     */
    private val schedulesViewModel: SchedulesViewModel by lazy {
        NextDeparturesFragmentSpecialInlinedSharedViewModelDefaultClosure(this, null, null).invoke() as SchedulesViewModel
    }
    private val favoriteLineViewModel: FavoriteLineDisruptionViewModel by lazy {
        NextDeparturesFragmentSpecialInlinedSharedViewModelDefaultClosure2(this, null, null).invoke() as FavoriteLineDisruptionViewModel
    }
    private val sharedViewModel: SharedSchedulesViewModel by lazy {
        NextDeparturesFragmentSpecialInlinedSharedViewModelDefaultClosure3(this, null, null).invoke() as SharedSchedulesViewModel
    }

    /**
     * The line of the departures, set by the screen that opened this one; null for every line. Kept
     * as it was then: a departure's journey screen sets the shared line again, from its line id.
     */
    val line: Line? by lazy { sharedViewModel.line }

    /** The stop point and its directions, kept as the line is: a journey or timesheet opened from here sets the shared ones anew. */
    private var stopPoint: StopPoint? = null
    private var scheduleDirections: List<ScheduleDirection>? = null

    /**
     * Set only between onCreateView and onDestroyView. Every method that touches views returns
     * early when it is null, so a network callback that arrives after the view is gone changes
     * nothing.
     */
    private var binding: NextdeparturesFragmentBinding? = null
    /**
     * Created in onViewCreated. show and showError replace its whole list each time.
     */
    private var adapter: NextDeparturesV2Adapter? = null
    /**
     * Built on demand by hasToolbar and cleared in onDestroyView, so each new view gets its own
     * star.
     */
    private var favoriteLayout: FavoriteNextDeparturesLayout? = null
    /**
     * The request in flight. load and onPause cancel it, and the callback's isCanceled checks then
     * drop its result.
     */
    private var call: Call<NextDeparturesResponse>? = null
    /**
     * The first stop area of the last response. It serves as a title fallback and as the origin of
     * favourite candidates.
     */
    private var stopArea: StopArea? = null
    /**
     * The direction asked for. It is the shared list's entry at the saved position, else one built
     * from the direction argument, else null, which asks for every direction.
     */
    private var currentDirection: ScheduleDirection? = null

    /**
     * The argument comes first, then the stop point's stop area id, then the stop point's own
     * stopareaid. For example, with no argument and a stop point whose stopArea is null, the id
     * comes from stopareaid.
     */
    private val stopAreaId: String? get() = arguments?.getString(ARG_STOP_AREA_ID) ?: stopPoint?.let { it.stopArea?.id ?: it.stopareaid }
    /**
     * Null when there is neither an argument nor a stop area name on the stop point. The title and
     * the timesheet then fall back elsewhere.
     */
    private val stopAreaName: String? get() = arguments?.getString(ARG_STOP_AREA_NAME) ?: stopPoint?.stopArea?.name
    /**
     * Comes only from the arguments. When it is set together with a line, request() asks for
     * direct departures to that stop area.
     */
    private val toStopAreaId: String? get() = arguments?.getString(ARG_TO_STOP_AREA_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stopPoint = sharedViewModel.stopPoint
        scheduleDirections = sharedViewModel.scheduleDirections
        // getOrNull turns a saved position past the end of the list, or a null list, into null,
        // and the direction argument is used instead. That built direction knows only its code, so
        // "--" is its display text.
        currentDirection = scheduleDirections?.getOrNull(sharedViewModel.scheduleDirectionsPosition)
            ?: arguments?.getString(ARG_DIRECTION)?.let { ScheduleDirection().apply { direction = it; display = "--" } }
    }

    override fun hasToolbar(): ToolbarOptions {
        // one star per view: the navigation asks for the toolbar more than once, and the star keeps the callback and candidates set on it
        val layout = favoriteLayout ?: FavoriteNextDeparturesLayout(requireContext()).also { favoriteLayout = it }
        // The title falls back from the argument name to the stop point's name, then to the loaded
        // stop area's name, then to the generic schedules label. Before the first response,
        // stopArea is still null.
        return ToolbarOptions.Builder()
            .setTitle(stopAreaName ?: stopPoint?.name ?: stopArea?.name ?: getString(R.string.schedules))
            .setCustomView(layout)
            .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NextdeparturesFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is wired if onCreateView left no binding.
        val binding = binding ?: return
        val inflater = LayoutInflater.from(view.context)
        // Each delegate claims its own item type. The section delegate is told whether a line is
        // set. The display time rows open the journey of their first departure only, and a row
        // with no departures opens nothing, because openJourney returns on null.
        val delegates = AdapterDelegatesManager<List<NextDepartureAdapterInterface>>()
            .addDelegate(NextDepartureDirectAdapterDelegate(inflater))
            .addDelegate(NextDepartureDirectionSectionAdapterDelegate(inflater, this, line != null))
            .addDelegate(NextDepartureDirectionTimeAdapterDelegate(inflater, timeItemInteraction))
            .addDelegate(NextDepartureDisplayTimeAdapterDelegate(inflater, true) { openJourney(it.lineid, it.nextdepartures.firstOrNull()) })
            .addDelegate(NextDepartureTimesboardAdapterDelegate(inflater, this))
        // Starts with an empty list until the first response or error.
        adapter = NextDeparturesV2Adapter(delegates, ArrayList())
        binding.resultsList.layoutManager = LinearLayoutManager(view.context)
        binding.resultsList.adapter = adapter
        // Pull to refresh and the retry button both rerun load, which first cancels the call in
        // flight.
        binding.refreshLayout.setOnRefreshListener { load() }
        binding.refreshButton.setOnClickListener { load() }
        binding.busTrainButtonGroup.visibility = View.GONE
        // openTimesheet passes the line, which is null on the every-line screen, so the button is
        // hidden there.
        binding.allSchedulesButton.visibility = if (line != null) View.VISIBLE else View.GONE
        binding.allSchedulesButton.setOnClickListener { openTimesheet() }

        binding.layoutStopPointDirection.setStopPointDirectionListener(this)
        // The header is given the current stop point, directions and direction. The listener
        // registered just above is this fragment, whose onDirectionChange reloads.
        binding.layoutStopPointDirection.setListenerChangeDirectionButton {
            binding.layoutStopPointDirection.changeDirection(stopPoint, scheduleDirections, currentDirection)
        }
        binding.layoutStopPointDirection.setDirectionStopContainerVisibility(false)
        binding.layoutStopPointDirection.updateHeaderDirection(stopPoint, currentDirection, scheduleDirections)

        // initFavorites sets the star's callback only if hasToolbar has already built
        // favoriteLayout.
        initFavorites()
        initFavoriteLines()
    }

    override fun onResume() {
        super.onResume()
        sdkTagManager.track { xiti(NextDeparturesFragmentOnResumeClosure2x1(this@NextDeparturesFragment)) }
        // Each return to the screen reloads, so times are current again after coming back from a
        // journey or timesheet.
        load()
    }

    override fun onPause() {
        super.onPause()
        // Once cancelled, the callback ignores the result, so a paused screen is not updated.
        call?.cancel()
    }

    /**
     * The binding and the star both hold views of the old view hierarchy. The next view builds new
     * ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        favoriteLayout = null
    }

    /** The request of this screen's case, or null when it has no stop to ask about. */
    private fun request(): Call<NextDeparturesResponse>? {
        val service = Contents.get().instantServicev3
        val network = Parameters.getNetwork(requireContext())
        val lineId = line?.id
        val stopPointId = stopPoint?.id
        val direction = currentDirection?.direction
        // Walk points are sent as "lat,lon" strings from asQuery. A missing argument gives null.
        val walkFrom = arguments?.getParcelable<LatLng>(ARG_WALK_FROM)?.asQuery()
        val walkTo = arguments?.getParcelable<LatLng>(ARG_WALK_TO)?.asQuery()
        // Read once, because the getter looks at the arguments and the stop point on every access.
        val stopAreaId = stopAreaId
        // The first matching case wins. For example, line L1 with no stop point, stop area S1 and
        // destination S2 gives getSchedulesDirect. Without S2 it gives getSchedulesWithLine, and
        // without the line too it gives getSchedules for every line.
        return when {
            lineId != null && stopPointId != null -> service.getSchedulesStopPointDirection(network, lineId, stopPointId, direction, walkFrom, walkTo)
            lineId != null && stopAreaId != null && toStopAreaId != null -> service.getSchedulesDirect(network, lineId, stopAreaId, toStopAreaId, direction)
            lineId != null && stopAreaId != null -> service.getSchedulesWithLine(network, lineId, stopAreaId, direction, walkFrom, walkTo)
            stopAreaId != null -> service.getSchedules(network, stopAreaId, direction, walkFrom, walkTo)
            // Reached only when there is neither a line case nor any stop area id. Since
            // stopAreaId already falls back to the stop point's stop area, this case means that
            // stop point has no stop area id at all. Direction and walk points are not sent here.
            stopPointId != null -> service.getSchedulesStopPointWithoutLine(network, stopPointId)
            else -> null
        }
    }

    private fun load() {
        val binding = binding ?: return
        // The previous call is cancelled first, so its late callback sees isCanceled and leaves
        // the screen alone.
        call?.cancel()
        // No request means there is no stop to ask about, so the no-departures message is shown
        // without a retry button.
        val request = request() ?: return showError(R.string.schedules_no_departures)
        call = request
        // Clears any earlier error before the new request starts.
        binding.refreshLayout.isRefreshing = true
        binding.errorImage.visibility = View.GONE
        binding.placeholderErrorText.visibility = View.GONE
        binding.refreshButton.visibility = View.GONE
        request.enqueue(object : Callback<NextDeparturesResponse> {
            override fun onResponse(call: Call<NextDeparturesResponse>, response: Response<NextDeparturesResponse>) {
                val body = response.body()
                when {
                    // A call cancelled after its response arrived is ignored, so a reload started
                    // in the meantime keeps the screen.
                    call.isCanceled -> Unit
                    // A 404 is read as a stop with no departures rather than as a failure, so no
                    // retry is offered.
                    response.code() == 404 -> showError(R.string.schedules_no_departures)
                    // Any other error code, or a successful response with no body, shows the
                    // generic error with retry.
                    !response.isSuccessful || body == null -> showError(R.string.error_generic, retry = true)
                    else -> show(body)
                }
            }

            override fun onFailure(call: Call<NextDeparturesResponse>, t: Throwable) {
                if (call.isCanceled) return
                // Unknown host, socket timeout and socket errors are shown as no network. Any
                // other throwable gets the generic text. Both offer retry.
                val offline = t is UnknownHostException || t is SocketTimeoutException || t is SocketException
                showError(if (offline) R.string.error_network_not_connected else R.string.error_generic, retry = true)
            }
        })
    }

    private fun show(response: NextDeparturesResponse) {
        val binding = binding ?: return
        binding.refreshLayout.isRefreshing = false
        // Only the first stop area names the screen and serves as the favourite origin, while the
        // items come from all of them.
        stopArea = response.stopAreas.orEmpty().firstOrNull()?.stopArea
        // a stop opened by its id alone (a scanned code) takes its name from its departures
        if (stopAreaName == null && stopPoint?.name == null && stopArea?.name != null) updateNavComponents()
        // Items of every stop area go into one list in response order. The factory receives the
        // line id and the direction code, each null when not set.
        val items = response.stopAreas.orEmpty().flatMap {
            NextDepartureAdapterItemFactory().getAdapterItems(it, line?.id, DISPLAY_LAST_MINUTES, currentDirection?.direction)
        }
        adapter?.setItems(items)
        adapter?.notifyDataSetChanged()
        // An empty list shows a message without retry. The terminus text is used when the stop has
        // directions but none has times, and the no-departures text otherwise.
        if (items.isEmpty()) showError(if (isTerminus(response)) R.string.schedules_next_departures_terminus else R.string.schedules_no_departures)
        // Candidates are refreshed after every successful load, because the loaded stop area may
        // be their origin.
        updateFavoriteCandidates()
    }

    /** True when the stop has lines but none of their directions leaves from it any more. */
    private fun isTerminus(response: NextDeparturesResponse): Boolean {
        val directions = response.stopAreas.orEmpty()
            .flatMap(NextDeparturesFragmentIsTerminusClosure)
            .flatMap(NextDeparturesFragmentIsTerminusClosure2)
        // all() is true on an empty list, so isNotEmpty keeps a response with no directions from
        // reading as a terminus.
        return directions.isNotEmpty() && directions.all { it.times.isNullOrEmpty() }
    }

    private fun showError(text: Int, retry: Boolean = false) {
        val binding = binding ?: return
        binding.refreshLayout.isRefreshing = false
        // The list is emptied so that old times never show under an error message.
        adapter?.setItems(ArrayList())
        adapter?.notifyDataSetChanged()
        binding.placeholderErrorText.setText(text)
        binding.placeholderErrorText.visibility = View.VISIBLE
        // The image and the retry button appear only for errors that a new try may clear.
        binding.errorImage.visibility = if (retry) View.VISIBLE else View.GONE
        binding.refreshButton.visibility = if (retry) View.VISIBLE else View.GONE
    }

    private fun initFavorites() {
        // A tap on the star adds or removes a favourite through toggleFavorite.
        favoriteLayout?.setCallback { schedule -> toggleFavorite(schedule) }
        // Observed with the view's lifecycle, so updates stop with the view. A null resource or
        // null data leaves the star as it was.
        schedulesViewModel.getFavoriteSchedules().observe(viewLifecycleOwner) { resource ->
            resource?.data?.let { favoriteLayout?.setFavoriteSchedules(it) }
        }
        schedulesViewModel.refreshData()
    }

    private fun updateFavoriteCandidates() {
        // Candidates need a line and an origin stop area: the loaded one, else the stop point's.
        // Without either, nothing is asked.
        val line = line ?: return
        val from = stopArea ?: stopPoint?.stopArea ?: return
        // Only a successful resource with data reaches the star. Loading and error states are
        // ignored.
        schedulesViewModel.getFavoriteSchedulesCandidates(from, null).observe(viewLifecycleOwner) { resource ->
            if (resource?.status == Status.SUCCESS) resource.data?.let { favoriteLayout?.setFavoriteSchedulesCandidates(it) }
        }
        schedulesViewModel.updateFavoriteSchedulesCandidates(line, stopPoint, currentDirection)
    }

    private fun toggleFavorite(schedule: IFavoriteSchedule<*>) {
        // A null or empty favourite id means the schedule is not saved yet, so it is added.
        // Otherwise it is deleted by that id.
        val favoriteId = schedule.favoriteId
        val result = if (favoriteId.isNullOrEmpty()) schedulesViewModel.addFavoriteSchedule(schedule)
        else schedulesViewModel.deleteFavoriteSchedule(favoriteId)
        result.observe(viewLifecycleOwner) { resource ->
            if (resource?.status == Status.SUCCESS) {
                // favoriteId holds the value from before the change, so the tag gets true for an
                // add and false for a removal. Nothing is tagged without a line.
                line?.let { sdkTagManager.track(NextDeparturesFragmentTagFavoriteClosure(it, stopAreaName, favoriteId.isNullOrEmpty())) }
                // Reloads the favourites, so the star shows the new state.
                schedulesViewModel.refreshData()
            }
        }
    }

    /** Adding a favourite line needs an account: the user is offered to log in. */
    private fun initFavoriteLines() {
        favoriteLineViewModel.requireLogin.observe(viewLifecycleOwner, EventObserver {
            // The dialog needs a context. If the fragment is detached, the event is dropped.
            val context = context ?: return@EventObserver
            alert(context, getString(R.string.schedules_favorite_line_login_required)) {
                positiveButton(R.string.schedules_login) { NextDeparturesFragmentInitFavoriteLinesClosure5x1(context, this@NextDeparturesFragment).invoke() }
                negativeButton(android.R.string.cancel) { NextDeparturesFragmentInitFavoriteLinesClosure5x2.invoke() }
            }.show()
        })
    }

    /**
     * A section tap opens the day's timesheet in that section's direction, not in the current one.
     */
    override fun onItemClicked(nextDeparture: NextDeparture, direction: ScheduleDirection, line: Line?) =
        openTimesheet(direction)

    /** A departure time tapped: on the JVM its call has the section's form, so it is told apart here. */
    private val timeItemInteraction = object : NextDepartureDirectionTimeItemInteraction {
        override fun onItemClicked(nextDeparture: NextDeparture, scheduleDirection: ScheduleDirection?, line: Line?) {
            // the journey screen takes its line, and its title, from the line manager, which knows only the lines loaded or met so far
            line?.takeIf { Contents.get().lineManager.getLineById(it.id) == null }?.let { Contents.get().lineManager.lines.add(it) }
            // The departure's own line id is used when the row carries no line.
            openJourney(line?.id ?: nextDeparture.lineid, nextDeparture)
        }
    }

    /**
     * A timesboard tap opens the journey under the departure's own line id, or this screen's line
     * when that id is null.
     */
    override fun onItemClicked(nextDeparture: NextDeparture) = openJourney(nextDeparture.lineid, nextDeparture)

    /** Opens the vehicle journey of [departure]: its stops and times, and its map. */
    private fun openJourney(lineId: String?, departure: NextDeparture?) {
        // Works only inside MainCalbeRio. Anywhere else, or with no departure, the tap does
        // nothing.
        val activity = activity as? MainCalbeRio ?: return
        departure ?: return
        sdkTagManager.track { xiti(NextDeparturesFragmentOnCreateContextMenuClosure1x1(this@NextDeparturesFragment)) }
        // The journey screen gets a NextDepartures holding only the tapped departure. Its line id
        // falls back to this screen's line and its stop area to this screen's stop area.
        JourneyTimeTableNavigationHelper.launchFragment(activity, NextDepartures(null).apply {
            this.lineid = lineId ?: line?.id
            this.stopareaid = departure.stopareaid ?: stopAreaId
            this.destdisplay = departure.destinationdisplay
            this.nextdepartures = listOf(departure)
        })
    }

    /** Opens the timesheet of the day for this stop (and direction). */
    private fun openTimesheet(direction: ScheduleDirection? = currentDirection) {
        val activity = activity as? MainCalbeRio ?: return
        // direction defaults to currentDirection, while a section tap passes its own direction.
        JourneyTimeTableNavigationHelper.launchFragment(
            activity, line, stopAreaId, toStopAreaId, stopAreaName,
            stopAreaLat = arguments?.getDouble(ARG_STOP_AREA_LAT), stopAreaLon = arguments?.getDouble(ARG_STOP_AREA_LON),
            stopPointId = stopPoint?.id, stopPointName = stopPoint?.name, direction = direction?.direction
        )
    }

    /**
     * Ignored: the screen keeps the stop point and directions it read in onCreate.
     */
    override fun onStopPointRetrieved(stopPoint: StopPoint?, scheduleDirectionList: List<ScheduleDirection>?, scheduleDirection: ScheduleDirection?) = Unit

    override fun onDirectionChange(stopPoint: StopPoint?, currentScheduleDirection: ScheduleDirection?) {
        this.stopPoint = stopPoint
        currentDirection = currentScheduleDirection
        // indexOf gives -1 for a direction that is not in the list, and coerceAtLeast(0) then
        // stores the first position. A null list stores 0 as well.
        sharedViewModel.scheduleDirectionsPosition = scheduleDirections.orEmpty().indexOf(currentScheduleDirection).coerceAtLeast(0)
        binding?.layoutStopPointDirection?.updateHeaderDirection(stopPoint, currentScheduleDirection, scheduleDirections)
        // Reloads with the new stop point and direction. load cancels any call still in flight.
        load()
    }

    /**
     * For example, latitude 1.5 and longitude 2.5 become "1.5,2.5".
     */
    private fun LatLng.asQuery() = "$latitude,$longitude"

    companion object {
        private const val ARG_STOP_AREA_ID = "stop_area_id"
        private const val ARG_STOP_AREA_NAME = "stop_area_name"
        private const val ARG_STOP_AREA_LAT = "stop_area_lat"
        private const val ARG_STOP_AREA_LON = "stop_area_lon"
        private const val ARG_TO_STOP_AREA_ID = "to_stop_area_id"
        private const val ARG_TO_STOP_AREA_NAME = "to_stop_area_name"
        private const val ARG_WALK_FROM = "walk_from"
        private const val ARG_WALK_TO = "walk_to"
        private const val ARG_DIRECTION = "direction"
        private const val ARG_FROM_QR_CODE = "from_qr_code"
        /**
         * Passed to the item factory with every response.
         */
        private const val DISPLAY_LAST_MINUTES = true

        /**
         * Only String, Double, Boolean and LatLng values are stored. Nulls and other types are
         * skipped, so an argument left null reads back as absent.
         */
        private fun create(vararg values: Pair<String, Any?>) = NextDeparturesFragment().apply {
            arguments = Bundle().apply {
                values.forEach { (key, value) ->
                    when (value) {
                        is String -> putString(key, value)
                        is Double -> putDouble(key, value)
                        is Boolean -> putBoolean(key, value)
                        is LatLng -> putParcelable(key, value)
                    }
                }
            }
        }

        /**
         * For a stop area, optionally with a destination stop area and walk points. The line and
         * stop point still come from the shared view model.
         */
        fun newInstance(
            stopAreaId: String?, stopAreaName: String?, stopAreaLat: Double?, stopAreaLon: Double?,
            toStopAreaId: String? = null, toStopAreaName: String? = null, walkFrom: LatLng? = null, walkTo: LatLng? = null
        ) = create(
            ARG_STOP_AREA_ID to stopAreaId, ARG_STOP_AREA_NAME to stopAreaName, ARG_STOP_AREA_LAT to stopAreaLat,
            ARG_STOP_AREA_LON to stopAreaLon, ARG_TO_STOP_AREA_ID to toStopAreaId, ARG_TO_STOP_AREA_NAME to toStopAreaName,
            ARG_WALK_FROM to walkFrom, ARG_WALK_TO to walkTo
        )

        /**
         * With only a direction code. The stop comes from the shared view model's stop point.
         */
        fun newInstance(direction: String?, walkFrom: LatLng?, walkTo: LatLng?) =
            create(ARG_DIRECTION to direction, ARG_WALK_FROM to walkFrom, ARG_WALK_TO to walkTo)

        /** Every value comes from the shared schedules view model (line, stop point, directions). */
        fun newInstance() = create()

        /**
         * For a stop known only by its id. The title then comes from the first response, as show
         * does for such a stop.
         */
        fun newInstance(stopAreaId: String?, fromQrCode: Boolean) =
            create(ARG_STOP_AREA_ID to stopAreaId, ARG_FROM_QR_CODE to fromQrCode)
    }
}
