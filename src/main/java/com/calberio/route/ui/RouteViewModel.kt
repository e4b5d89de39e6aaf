/*
 * Drives a route-search screen by keeping the current JourneyRequest in LiveData and deriving
 * origin, destination and via labels from it. It also launches one journey request per visible
 * itinerary tab. The visible tabs are the network layout's itinerary list minus tabs whose modes
 * the trip preferences fully exclude. updateTabsDisplayed must assign `tabs` before requestJourney
 * loops over it, and init does both in order inside one coroutine. Every user edit goes through
 * updateParams, which transforms the current request, reissues journey and flextime requests and
 * stores the result in the SavedStateHandle. Date choice, earlier/later buttons, flextime
 * visibility and avoided lines or stops reach the view as LiveData.
 */
package com.calberio.route.ui

import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.data.network.getMaximumTripFutureDate
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.route.flextime.Flextime
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.route.R
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.domain.GetAvoidItemsUseCase
import com.calberio.route.domain.GetAvoidLinesRequestUseCase
import com.calberio.route.domain.GetAvoidStopsRequestUseCase
import com.calberio.route.domain.GetJourneyFastestTimeUseCase
import com.calberio.route.domain.RemoveAvoidLineUseCase
import com.calberio.route.domain.RemoveAvoidStopUseCase
import com.calberio.route.domain.RequestJourneyUseCase
import com.calberio.route.domain.flextime.GetFlextimeJourney
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.map
import com.`is`.android.sharedextensions.toString
import java.util.Date
import java.util.EnumMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

/**
 * init launches work as soon as the instance is built, so every injected dependency must already
 * be usable. Internal members are reachable from the closure classes in this package that receive
 * this instance as an argument.
 */
class RouteViewModel(
  val handle: SavedStateHandle,
  val tagManager: SDKTagManager,
  internal val getFlextimeJourney: GetFlextimeJourney,
  internal val res: Resources,
  private val prefs: SharedPreferences,
  internal val appNetworkManager: AppNetworkManager,
  private val tripPreferences: TripPreferences,
  private val requestJourney: RequestJourneyUseCase,
  internal val coroutineDispatcher: CoroutinesDispatcherProvider,
  private val getAvoidedLinesRequest: GetAvoidLinesRequestUseCase,
  private val getAvoidedStopsRequest: GetAvoidStopsRequestUseCase,
  private val getAvoidItems: GetAvoidItemsUseCase,
  internal val removeAvoidLine: RemoveAvoidLineUseCase,
  internal val removeAvoidStop: RemoveAvoidStopUseCase,
  internal val journeyFastestTime: GetJourneyFastestTimeUseCase,
) : ViewModel() {

  companion object {
    /**
     * Uses java.text.SimpleDateFormat pattern syntax, where the quoted h is a literal. In English,
     * Tuesday 5 March at 14:30 would render as "Tue 5 Mar 14h30".
     */
    const val DISPLAY_DATE_FORMAT = "E d MMM HH'h'mm"
  }

  /*
   * region: Properties
   */
  private val _journeyRequest = MutableLiveData<JourneyRequest>()
  /**
   * Every text LiveData below is mapped from this one. getFreshParams copies its current value, so
   * a null value there yields null params.
   */
  val journeyRequestLiveData: LiveData<JourneyRequest> get() = _journeyRequest
  /**
   * Falls back to an empty string when there is no request or origin POI, or when formatting gives
   * null.
   */
  val fromText: LiveData<String> = journeyRequestLiveData
    .map { it?.from?.poi.formatPoiText() ?: "" }
  val toText: LiveData<String> = journeyRequestLiveData
    .map { it?.to?.poi.formatPoiText() ?: "" }
  /**
   * The plural form is chosen from the number of vias, with 0 when the request or its via list is
   * missing.
   */
  val viaTitle: LiveData<String> = journeyRequestLiveData
    .map {
      res.getQuantityString(R.plurals.route_via_step_label, it?.viaList?.size ?: 0)
    }
  /**
   * With two or more vias it shows a count, so three vias give the multi-step text with 3. With
   * one via it shows that POI's formatted text, and with none it gives null.
   */
  val viaText: LiveData<String?> = journeyRequestLiveData
    .map {
      val viaList = it?.viaList
      if (viaList != null && viaList.size > 1) {
        res.getString(R.string.route_via_multi_step_text, viaList.size)
      } else {
        it?.viaList?.firstOrNull()?.poi.formatPoiText()
      }
    }
  val viaDuration: LiveData<Int?> = journeyRequestLiveData
    .map(RouteViewModelViaDurationClosure)
  /**
   * Vias whose text formats to null are dropped. When that happens, positions in this list differ
   * from positions in the request's via list.
   */
  val viaList: LiveData<List<Pair<String, Int?>>> = journeyRequestLiveData
    .map { it?.viaList?.mapNotNull { via -> via.poi.formatPoiText()?.let { poi -> poi to via.duration } } ?: emptyList() }

  private val _dateOptions = MutableLiveData<Event<List<BottomSheetMenuItem>>>()
  val dateOptions: LiveData<Event<List<BottomSheetMenuItem>>> get() = _dateOptions
  private val _showDateTimePicker = MutableLiveData<Event<DatePickerEvent>>()

  val showDateTimePicker: LiveData<Event<DatePickerEvent>> get() = _showDateTimePicker
  /**
   * Pairs a string resource id with the already formatted date text. onDateTimeSet fills it with
   * postValue.
   */
  private val _selectedDate = MutableLiveData<Pair<Int, String>>()
  val selectedDate: MutableLiveData<Pair<Int, String>> get() = _selectedDate
  private val _dateSelectedEvent = MutableLiveData<Event<Unit>>()
  val dateSelectedEvent: MutableLiveData<Event<Unit>> get() = _dateSelectedEvent
  internal val _displayTab = MutableLiveData<Pair<Boolean, List<RouteTabs.Itinerary>>>()
  val displayTab: LiveData<Pair<Boolean, List<RouteTabs.Itinerary>>> get() = _displayTab
  internal val _tabTime = MutableLiveData<Event<Pair<RouteTabs.Itinerary, String?>>>()
  val tabTime: LiveData<Event<Pair<RouteTabs.Itinerary, String?>>> get() = _tabTime
  /**
   * The EnumMap iterates in the enum's declaration order, whatever order entries were stored in.
   */
  val tabTimes = EnumMap<RouteTabs.Itinerary, String>(RouteTabs.Itinerary::class.java)
  private val _errorButton = MutableLiveData<Event<Unit>>()
  val errorButton: LiveData<Event<Unit>> get() = _errorButton
  /**
   * Carries separate visibility for the leave-later and arrive-earlier actions. Both are computed
   * by shouldShowChangeDatesActions.
   */
  private val _showJourneyTimeUpdateButtons = MutableLiveData<EarlierLaterVisibility>()
  val showJourneyTimeUpdateButtons: LiveData<EarlierLaterVisibility> get() = _showJourneyTimeUpdateButtons
  internal val _flextimeContent = MutableLiveData<Flextime>()
  val flextimeContent: LiveData<Flextime> get() = _flextimeContent
  internal val _displayFlextime = MutableLiveData<Boolean>()
  val displayFlextime: LiveData<Boolean> get() = _displayFlextime
  private val _avoidItems = MutableLiveData<List<AvoidItem>>()
  val avoidItems: LiveData<List<AvoidItem>> get() = _avoidItems

  /**
   * The lazy delegate reads the network layout once, on first access, so later layout changes are
   * not seen. getFreshParams uses it to decide whether a walk distance is sent.
   */
  private val hasWalkDistanceOption by lazy {
    appNetworkManager.network.layouts.itineraryOptions.contains(
      AppNetwork.Layouts.ItineraryOption.WALKDISTANCE
    )
  }

  /**
   * Like the other option checks, this value is read from the current network once and then cached
   * for the life of the instance.
   */
  val hasViaOption by lazy {
    appNetworkManager.network.layouts.itineraryOptions.contains(
      AppNetwork.Layouts.ItineraryOption.VIA
    )
  }
  val hasViaWithDurationOption by lazy {
    appNetworkManager.network.layouts.itineraryOptions.contains(
      AppNetwork.Layouts.ItineraryOption.VIAWITHDURATION
    )
  }
  val hasMultiViaWithDurationOption by lazy {
    appNetworkManager.network.layouts.itineraryOptions.contains(
      AppNetwork.Layouts.ItineraryOption.MULTIVIAWITHDURATION
    )
  }
  /*
   * endregion
   */

  private var refreshFlag: Boolean = false
  /**
   * refreshIfNeeded consumes this flag and resets it after use.
   */
  private var avoidDisruptionFlag: Boolean = false

  /**
   * Assigned only in updateTabsDisplayed. Reading it earlier, for example through updateParams
   * before the init coroutine has set it, throws UninitializedPropertyAccessException.
   */
  internal lateinit var tabs: List<RouteTabs.Itinerary>

  /**
   * onTabSelected shows flextime only when this is non-null and the transport tab is selected.
   * flextimeHiddenByUser clears it.
   */
  internal var lastFlextime: Flextime? = null
  internal var lastTab: RouteTabs.Itinerary = RouteTabs.Itinerary.TRANSPORT
  /**
   * onJourneyDataLoaded sets both dates. A null date hides its button and makes the matching click
   * handler do nothing.
   */
  private var leaveLaterDate: Date? = null
  private var arriveEarlierDate: Date? = null

  /**
   * updateAvoidedItems and requestFlextime start concurrently with the IO coroutine. Inside that
   * coroutine, tabs are computed before any journey is requested. A saved request with a date
   * other than Now is requested at once, then again about 200 ms later when onDateTimeSet's
   * delayed updateParams runs.
   */
  init {
    updateAvoidedItems()
    viewModelScope.launch(coroutineDispatcher.io) {
      updateTabsDisplayed()
      // The same key is read again for flextime below and written back by updateParams.
      val request = handle.get<JourneyRequest>("com.calberio.route.ui.RouteFragment.intent-param")
      request
        ?.takeIf { it.dateTime != JourneyRequest.RouteDateType.Now }
        ?.let {
          onDateTimeSet(it.dateTime)
        }

      requestJourney(request)
    }
    requestFlextime(handle.get("com.calberio.route.ui.RouteFragment.intent-param"))
  }

  private fun requestFlextime(params: JourneyRequest?) {
    viewModelScope.launch(coroutineDispatcher.io, block = RouteViewModelRequestFlextimeClosure(params, this))
  }

  internal fun tagFlextime() {
    tagManager.track(RouteViewModelTagFlextimeClosure)
  }

  /**
   * Takes only the first emitted trip planner, and no planner means no excluded modes. List
   * subtraction removes every occurrence of each excluded tab. For example, layout [TRANSPORT,
   * WALK, BIKE] with WALK excluded leaves [TRANSPORT, BIKE].
   */
  private suspend fun updateTabsDisplayed() {
    val excludedModes = tripPreferences.tripPlanner.firstOrNull()?.excludedModes ?: emptyList()
    tabs = appNetworkManager.network.layouts.itinerary.toMutableList() - getExcludedTabs(excludedModes)
    withContext(coroutineDispatcher.main, RouteViewModelUpdateTabsDisplayedClosure2(this))
  }

  /**
   * Posts the request, then starts one IO coroutine per tab, so tab results may finish in any
   * order. Each coroutine runs a closure on main, rebuilds params from current preferences and
   * sends them under the tab's name. It then launches a follow-up closure.
   */
  private fun requestJourney(params: JourneyRequest?) {
    _journeyRequest.postValue(params)
    for (tab in tabs) {
      viewModelScope.launch(coroutineDispatcher.io) {
        withContext(coroutineDispatcher.main, RouteViewModelRequestJourneyClosure1x1x1(this@RouteViewModel, tab))
        // With no current request it logs a warning and sends an empty JourneyRequest rather than
        // skipping the tab.
        val copy = getFreshParams() ?: run {
          Timber.w(IllegalStateException("WTF EMPTY PARAMS ???"))
          JourneyRequest()
        }

        // This two-argument call does not match this class's one-argument requestJourney. It
        // therefore invokes the injected RequestJourneyUseCase property.
        requestJourney(tab.name, copy)

        viewModelScope.launch(
          coroutineDispatcher.io,
          block = RouteViewModelRequestJourneyClosure1x1x3(this@RouteViewModel, tab)
        )
      }
    }
  }

  // Builds "name, address - city (postalCode)", skipping blank parts
  private fun Poi?.formatPoiText(): String? {
    // For example, name "Station", address "1 Main St", city "Lyon" and postal code "69000" give
    // "Station, 1 Main St - Lyon (69000)". The postal code is added only when the city is present,
    // and a null receiver returns null.
    var res = this?.name
    val city = this?.city
    val postalCode = this?.postalCode

    this?.address.takeIf { !it.isNullOrBlank() }?.also { res += ", $it" }
    city?.takeIf { !it.isNullOrBlank() }?.also {
      res += " - $it"
      if (!postalCode.isNullOrBlank()) {
        res += " ($postalCode)"
      }
    }

    return res
  }

  /**
   * Returns null when there is no current request. Otherwise it copies the request, keeping its
   * endpoints, vias and date and replacing only preference-derived fields. When no trip planner is
   * emitted, a default TripPlanner supplies the bike and walk profiles, accessibility and excluded
   * modes.
   */
  internal suspend fun getFreshParams(): JourneyRequest? {
    val tripPlanner = tripPreferences.tripPlanner.firstOrNull() ?: TripPlanner()
    val avoidedLinesConverted = getEvictLines()

    val stopsConverted = getEvictStops()

    val copy = journeyRequestLiveData.value?.copy(
      bike = JourneyRequest.Bike(
        tripPlanner.bikeProfile.id.toString()
      ),
      accessible = tripPlanner.wheelchairAccessible,
      criterion = prefs.getString(
        "pref_criterion",
        res.getString(R.string.default_criterion)
      )!!,
      excludedModes = tripPlanner.excludedModes.mapNotNull { it.mode },
      excludedOperators = getExcludedOperators(),
      walk = JourneyRequest.Walk(
        tripPlanner.walkProfile.id.toString(),
        if (hasWalkDistanceOption)
          prefs.getInt(
            "pref_walk_distance",
            res.getInteger(R.integer.default_walk_duration)
          )
        else null
      ),
      car = JourneyRequest.Car(prefs.getBoolean("pref_avoid_tolls", false)),
      useScholarLines = prefs.getBoolean(
        "pref_use_school_trip",
        res.getBoolean(R.bool.pref_school_lines_general_value)
      ),
      evictLines = avoidedLinesConverted,
      evictStops = stopsConverted
    )
    return copy
  }

  /**
   * Runs on viewModelScope's default main dispatcher. The returned Job lets callers wait for it.
   */
  internal fun resetJourneySettings(journeyRequest: JourneyRequest? = null): Job =
    viewModelScope.launch(block = RouteViewModelResetJourneySettingsClosure(journeyRequest, this))

  /**
   * Copies the use case's result into a new mutable list.
   */
  private suspend fun getEvictLines(): List<JourneyRequest.EvictLine> {
    return mutableListOf<JourneyRequest.EvictLine>().apply {
      addAll(getAvoidedLinesRequest.invoke())
    }
  }

  private suspend fun getEvictStops(): List<JourneyRequest.EvictStop> {
    return mutableListOf<JourneyRequest.EvictStop>().apply {
      addAll(getAvoidedStopsRequest.invoke())
    }
  }

  /**
   * A missing preference gives an empty list. The list follows the stored set's iteration order.
   */
  private fun getExcludedOperators(): List<String> {
    return prefs.getStringSet("pref_excluded_operators", null)?.toList() ?: listOf()
  }

  /**
   * A null block resends the current request unchanged. If there is no current request, null is
   * posted, passed to flextime and saved in the handle.
   */
  internal fun updateParams(block: (JourneyRequest.() -> JourneyRequest)? = null) {
    val update = journeyRequestLiveData.value?.run {
      if (block != null) {
        block()
      } else this
    }
    requestJourney(update)
    requestFlextime(update)
    handle.set("com.calberio.route.ui.RouteFragment.intent-param", update)
  }

  /**
   * A tab is excluded when all of its modes are excluded. For tabs other than transport, modes the
   * transport tab also has are ignored. For example, BIKE tab modes [BIKE, BUS] with transport
   * modes [BUS, TRAM] are compared as [BIKE], so excluding BIKE alone hides that tab.
   */
  private fun getExcludedTabs(
    excludedModesList: List<Modes>
  ): MutableList<RouteTabs.Itinerary> {

    val tabs = mutableListOf<RouteTabs.Itinerary>()

    // When the network defines no itinerary tabs, the fixed per-tab mode rules below are used
    // instead.
    if (appNetworkManager.network.layouts.itineraryTabs.isEmpty())
      return getOldRetrocompatExcludedTabs(excludedModesList)

    val itineraryTransportTab =
      appNetworkManager.network.layouts.itineraryTabs.firstOrNull { it.name == RouteTabs.Itinerary.TRANSPORT }

    val modes = itineraryTransportTab?.modes ?: emptyList()

    for (tab in appNetworkManager.network.layouts.itineraryTabs) {
      if (excludedModesList.containsAll(
          getTabModesWithoutMultimodalTransport(tab, modes)
        )
      ) {
        tabs.add(tab.name)
      }
    }

    return tabs
  }

  private fun getTabModesWithoutMultimodalTransport(itinerary: RouteTabs, transportModes: List<Modes>): List<Modes> {
    val itineraryModes = mutableListOf<Modes>()
    if (itinerary.name != RouteTabs.Itinerary.TRANSPORT) {
      for (mode in itinerary.modes) {
        if (!transportModes.contains(mode)) {
          itineraryModes.add(mode)
        }
      }
    } else {
      itineraryModes.addAll(itinerary.modes)
    }
    return itineraryModes
  }

  /**
   * Each tab is checked against its own fixed mode group. TRANSPORT is excluded only when every
   * public-transport mode of the network is excluded, so with BUS and TRAM offered, excluding only
   * BUS keeps it.
   */
  private fun getOldRetrocompatExcludedTabs(excludedModesList: List<Modes>): MutableList<RouteTabs.Itinerary> {
    val tabs = mutableListOf<RouteTabs.Itinerary>()

    for (itinerary in appNetworkManager.network.layouts.itinerary) {
      when (itinerary) {
        RouteTabs.Itinerary.TRANSPORT ->
          appNetworkManager.network.modes
            .filter { Modes.isPT(it.mode) }
            .apply {
              // return@apply leaves only the apply lambda, so the loop goes on to the next
              // itinerary without adding TRANSPORT.
              if (!excludedModesList.containsAll(this)) {
                return@apply
              }
              tabs.add(itinerary)
            }
        RouteTabs.Itinerary.WALK ->
          if (excludedModesList.contains(Modes.WALK)) {
            tabs.add(itinerary)
          }
        RouteTabs.Itinerary.BIKE ->
          if (excludedModesList.containsAll(getBikeModes())) {
            tabs.add(itinerary)
          }
        RouteTabs.Itinerary.CAR ->
          if (excludedModesList.containsAll(getCarModes())) {
            tabs.add(itinerary)
          }
        RouteTabs.Itinerary.RIDESHARING ->
          if (excludedModesList.contains(Modes.RIDESHARING)) {
            tabs.add(itinerary)
          }
        RouteTabs.Itinerary.SCOOTER ->
          if (excludedModesList.containsAll(getScooterModes())) {
            tabs.add(itinerary)
          }
        RouteTabs.Itinerary.VTC ->
          if (excludedModesList.contains(Modes.VTC)) {
            tabs.add(itinerary)
          }
        RouteTabs.Itinerary.RIDEHAILING ->
          if (excludedModesList.containsAll(getRideHailingModes())) {
            tabs.add(itinerary)
          }
        RouteTabs.Itinerary.PRIVATETAXI ->
          if (excludedModesList.contains(Modes.PRIVATETAXI)) {
            tabs.add(itinerary)
          }
        else -> Unit
      }
    }

    return tabs
  }

  /**
   * Each mode group is limited to modes the network offers. A network with only CAR therefore
   * hides the car tab once CAR alone is excluded.
   */
  private fun getCarModes(): List<Modes> {
    return appNetworkManager.network.modes.filter {
      it == Modes.CAR ||
        it == Modes.CARRENTAL ||
        it == Modes.FREEFLOATINGCAR
    }
  }

  private fun getBikeModes(): List<Modes> {
    return appNetworkManager.network.modes.filter {
      it == Modes.BIKE ||
        it == Modes.BIKESHARINGSTATION ||
        it == Modes.FREEFLOATINGKICKSCOOTER ||
        it == Modes.KICKSCOOTER
    }
  }

  private fun getScooterModes(): List<Modes> {
    return appNetworkManager.network.modes.filter {
      it == Modes.FREEFLOATINGSCOOTER ||
        it == Modes.SCOOTER
    }
  }

  private fun getRideHailingModes(): List<Modes> {
    return appNetworkManager.network.modes.filter {
      it == Modes.PRIVATETAXI ||
        it == Modes.VTC
    }
  }

  /*
   * region: public methods (config updaters)
   */
  fun onClickReload() {
    resetJourneySettings()
    tagManager.track(RouteViewModelOnClickReloadClosure)
  }

  private fun refreshWithoutDisruption() {
    updateParams(RouteViewModelRefreshWithoutDisruptionClosure)
  }

  fun removeVia(index: Int) {
    updateParams(RouteViewModelRemoveViaClosure(index))
  }

  fun swapFromTo(view: View) {
    // Rotation toggles between 0 and 180 degrees over 300 ms, and any other angle animates back to
    // 0. The animation does not depend on the request update.
    val angle = if (view.rotation == 0f) 180f else 0f
    view.animate().rotation(angle).setDuration(300).start()

    updateParams(RouteViewModelSwapFromToClosure)
  }

  fun updateFrom(newFrom: Poi) {
    updateParams(RouteViewModelUpdateFromClosure(newFrom))
  }

  fun addOrUpdateVia(viaIndex: Int, via: Poi) {
    updateParams(RouteViewModelAddOrUpdateViaClosure(viaIndex, via))
  }

  fun updateTo(newTo: Poi) {
    updateParams(RouteViewModelUpdateToClosure(newTo))
  }

  fun setViaDuration(viaIndex: Int, duration: Int?) {
    updateParams(RouteViewModelSetViaDurationClosure(viaIndex, duration))
  }

  /**
   * Must be called from a coroutine. It recomputes tabs, then resets only when the freshly built
   * params differ from the current request by equals.
   */
  suspend fun updateSettings() {
    updateTabsDisplayed()
    getFreshParams().let { newParams ->
      if (newParams != journeyRequestLiveData.value)
        resetJourneySettings(journeyRequest = newParams)
    }
  }

  /**
   * Sets LiveData values directly, so it must run on the main thread. The latest trip date is read
   * once per click and given to both pickers, which start at the current time.
   */
  fun onClickDateOptions() {
    val maxTripFutureDate = appNetworkManager.network.getMaximumTripFutureDate()
    _dateOptions.value = Event(
      listOf(
        BottomSheetMenuItem(
          label = R.string.leave_now,
          color = R.color.black
        ) {
          onDateTimeSet(JourneyRequest.RouteDateType.Now)
        },
        BottomSheetMenuItem(
          label = R.string.set_departure_time,
          color = R.color.black
        ) {
          _showDateTimePicker.value = Event(DatePickerEvent(JourneyRequest.RouteDateType.DepartureAt(Date()), maxTripFutureDate))
          tagDateChange(Events.RI_DEPARTURE.value)
        },
        BottomSheetMenuItem(
          label = R.string.set_arrival_time,
          color = R.color.black
        ) {
          _showDateTimePicker.value = Event(DatePickerEvent(JourneyRequest.RouteDateType.ArrivalBy(Date()), maxTripFutureDate))
          tagDateChange(Events.RI_ARRIVAL.value)
        }
      )
    )
  }

  private fun tagDateChange(type: String) {
    tagManager.track(RouteViewModelTagDateChangeClosure(type))
  }

  /**
   * Uses postValue, so it can run off the main thread, as init does. The label updates
   * immediately, while the request change follows 200 ms later on main.
   */
  fun onDateTimeSet(routeDate: JourneyRequest.RouteDateType) {
    val dateText = when (routeDate) {
      is JourneyRequest.RouteDateType.DepartureAt -> {
        R.string.route_toolbar_departure_date_label to routeDate.date.toString(DISPLAY_DATE_FORMAT)
      }
      is JourneyRequest.RouteDateType.ArrivalBy -> {
        R.string.route_toolbar_arrival_date_label to routeDate.date.toString(DISPLAY_DATE_FORMAT)
      }
      is JourneyRequest.RouteDateType.Now -> {
        R.string.route_toolbar_departure_date_label to res.getString(R.string.route_now)
      }
    }
    _selectedDate.postValue(dateText)
    _dateSelectedEvent.postValue(Event(Unit))
    viewModelScope.launch(coroutineDispatcher.main) {
      delay(200)
      updateParams(RouteViewModelOnDateTimeSetClosure1x1(routeDate))
    }
  }
  /*
   * endregion
   */

  private fun shouldShowChangeDatesActions(tab: RouteTabs.Itinerary) =
    EarlierLaterVisibility(
      leaveLaterDate != null && isOnTransportTab(tab),
      arriveEarlierDate != null && isOnTransportTab(tab)
    )

  private fun isOnTransportTab(tab: RouteTabs.Itinerary): Boolean {
    return tab == RouteTabs.Itinerary.TRANSPORT
  }

  /**
   * Direct value assignments require the main thread. lastTab is what onJourneyDataLoaded later
   * uses to compute button visibility.
   */
  fun onTabSelected(tab: RouteTabs.Itinerary) {
    lastTab = tab
    _displayFlextime.value = isOnTransportTab(tab) && lastFlextime != null
    _showJourneyTimeUpdateButtons.value = shouldShowChangeDatesActions(tab)
    tagManager.track(RouteViewModelOnTabSelectedClosure(tab))
  }

  /**
   * Uses postValue so background callers are allowed. Visibility is computed for the last selected
   * tab, not a tab passed in.
   */
  fun onJourneyDataLoaded(arriveEarlierDate: Date?, leaveLaterDate: Date?) {
    this.leaveLaterDate = leaveLaterDate
    this.arriveEarlierDate = arriveEarlierDate
    _showJourneyTimeUpdateButtons.postValue(shouldShowChangeDatesActions(lastTab))
  }

  fun onErrorClick() {
    _errorButton.value = Event(Unit)
  }

  /**
   * Returns null and does nothing when no later date is known. Otherwise it hides both buttons
   * right away, before new journey data arrives.
   */
  fun onGoLaterClick(): Unit? = leaveLaterDate?.let {
    onDateTimeSet(JourneyRequest.RouteDateType.DepartureAt(it))
    _showJourneyTimeUpdateButtons.value = EarlierLaterVisibility(false, false)
    tagNextRi(Events.RI_DEPARTURE.value)
  }

  /**
   * Mirrors onGoLaterClick for the arrive-earlier date, with ArrivalBy in place of DepartureAt.
   */
  fun onArriveEarlierClick(): Unit? = arriveEarlierDate?.let {
    onDateTimeSet(JourneyRequest.RouteDateType.ArrivalBy(it))
    _showJourneyTimeUpdateButtons.value = EarlierLaterVisibility(false, false)
    tagNextRi(Events.RI_ARRIVAL.value)
  }

  private fun tagNextRi(type: String) {
    tagManager.track(RouteViewModelTagNextRiClosure(type))
  }

  /**
   * Non-success results leave the previously published list unchanged.
   */
  internal fun updateAvoidedItems(): Job = viewModelScope.launch {
    val result = getAvoidItems()
    if (result is Result.Success) {
      _avoidItems.value = result.data
    }
  }

  fun onClickAvoidLine(id: String) {
    viewModelScope.task<Unit> {
      request(block = RouteViewModelOnClickAvoidLineClosure1x1(this@RouteViewModel, id))
      success(block = RouteViewModelOnClickAvoidLineClosure1x2(this@RouteViewModel))
    }
  }

  fun onClickAvoidStop(id: String) {
    viewModelScope.task<Unit> {
      request(block = RouteViewModelOnClickAvoidStopClosure1x1(this@RouteViewModel, id))
      success(block = RouteViewModelOnClickAvoidStopClosure1x2(this@RouteViewModel))
    }
  }

  /**
   * Keeps lastFlextime, so selecting the transport tab again shows flextime once more.
   */
  fun flextimeHidden() {
    _displayFlextime.postValue(false)
  }

  /**
   * Clearing lastFlextime keeps flextime hidden on later tab changes until a new value is stored.
   */
  fun flextimeHiddenByUser() {
    lastFlextime = null
    _displayFlextime.postValue(false)
  }

  // Only one of the two flags is handled per refresh, the reload one first
  fun setAvoidDisruptionFlag(flag: Boolean) {
    avoidDisruptionFlag = flag
  }

  fun setRefreshFlag(flag: Boolean) {
    refreshFlag = flag
  }

  /**
   * When both flags are set, only the reload branch runs. avoidDisruptionFlag stays set and is
   * handled on the next call.
   */
  fun refreshIfNeeded() {
    if (refreshFlag) {
      updateAvoidedItems()
      resetJourneySettings()
      refreshFlag = false
    } else if (avoidDisruptionFlag) {
      refreshWithoutDisruption()
      avoidDisruptionFlag = false
    }
  }

  /**
   * A missing request or via list counts as zero vias.
   */
  fun hasAtLeastOneVia() = (journeyRequestLiveData.value?.viaList?.count() ?: 0) >= 1
  fun hasMoreThanOneVia() = (journeyRequestLiveData.value?.viaList?.count() ?: 0) > 1

  fun getCurrentOriginPoi(): Poi? {
    return journeyRequestLiveData.value?.from?.poi
  }

  fun getCurrentDestinationPoi(): Poi? {
    return journeyRequestLiveData.value?.to?.poi
  }
}
