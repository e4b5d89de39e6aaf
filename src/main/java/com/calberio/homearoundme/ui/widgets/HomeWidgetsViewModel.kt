/*
 * Builds the home screen's widget panels. It asks the settings use case which panels are live or
 * shown by default, and picks the data providers that serve each one. It then collects one flow of
 * sections per panel. Panels with several providers are merged by instantCombine, which emits as
 * soon as any provider has a value. The per-panel collectors run in viewModelScope and are tracked
 * in widgetJobs, so each fetchData call stops the previous set before starting its own. Three
 * lookup functions give each panel's header, placeholder and add-action.
 */
package com.calberio.homearoundme.ui.widgets

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.homearoundme.BuildConfig
import com.calberio.homearoundme.R
import com.calberio.homearoundme.domain.home.GetHomeSettingsCardsUseCase
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.Header
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.ncapdevi.fragnav.NavigationFragment
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * widgetDataProviders may hold several providers for the same panel; fetchData groups them by
 * their provides value, and panels with no provider are left out.
 */
class HomeWidgetsViewModel(
    context: Context,
    val sdkTagManager: SDKTagManager,
    private val getHomeCard: GetHomeSettingsCardsUseCase,
    private val widgetDataProviders: List<WidgetDataProvider>
) : ViewModel() {

    /**
     * Latest sections per panel, iterated in enum order; emptied at the start of each fetch and
     * written by the onEach step of each panel's flow.
     */
    internal val widgets = EnumMap<HomePanelsV2, List<Section>>(HomePanelsV2::class.java)

    /**
     * Starts as an empty list, so collectors see no sections until the first widget flow emits.
     */
    val sections: MutableStateFlow<List<Pair<Header?, List<Section>>>> = MutableStateFlow(listOf())

    /**
     * Collector jobs of the current fetch; only fetchData adds or cancels them.
     */
    private val widgetJobs = mutableListOf<Job>()

    /**
     * Read once on first use; when true, fetchData appends the CONFIGURATION panel after the live
     * and default ones, if a provider for it exists.
     */
    private val hasCardsSettings by lazy {
        context.resources.getBoolean(R.bool.has_cards_settings)
    }

    init {
        // Loads the panels as soon as the ViewModel is created; later fetchData calls reload them.
        fetchData()
    }

    /**
     * The collectors are launched in viewModelScope, not as children of the returned Job, so
     * cancelling or joining that Job neither stops nor awaits them; they end only on the next
     * fetchData call or when the scope is cancelled.
     */
    fun fetchData(): Job = viewModelScope.launch {
        // Stops the collectors of an earlier fetch, then clears the sections they kept before the
        // new flows start emitting.
        widgetJobs.forEach { it.cancel() }
        widgetJobs.clear()
        widgets.clear()

        val homeWidgets = getHomeCard()
        val liveTypes = homeWidgets.live.map { it.type }
        val defaultTypes = homeWidgets.defaults.map { it.type }
        // Includes every default panel, shown or not, and is handed to the onEach step for
        // ordering; only the flows built below skip defaults whose showed flag is false.
        val widgetsTypes = liveTypes + defaultTypes

        // Grouping lets getWidgetProviderData find all providers of one panel, e.g. two
        // FAVOURITE_PLACES providers become one list of two that is merged into a single flow.
        widgetDataProviders
            .onEach { Timber.d("[${it.provides}] Widget provider : $it") }
            .groupBy { it.provides }
            .let { providersGroup ->
                val liveAndAvailableWidgetsFlows =
                    (
                            homeWidgets.live.map { it.type }
                                .mapNotNull { it.getWidgetProviderData(providersGroup) }
                                    +
                                    homeWidgets.defaults
                                        .filter { it.showed }
                                        .map { it.type }
                                        .mapNotNull { it.getWidgetProviderData(providersGroup) }
                            ).toMutableList()

                if (hasCardsSettings) {
                    val cardConfigurationWidgetDataProvider =
                        providersGroup[HomePanelsV2.CONFIGURATION]
                            ?.firstOrNull()

                    // The configuration provider's nullable value becomes a list of zero or one
                    // section, the same shape a single-provider panel gets.
                    val cardConfigurationFlow = cardConfigurationWidgetDataProvider?.invoke()

                    if (cardConfigurationFlow != null) {
                        liveAndAvailableWidgetsFlows.add(
                            HomePanelsV2.CONFIGURATION to
                                    cardConfigurationFlow.map { listOfNotNull(it) }
                        )
                    } else Timber.d("Should have configuration Panel but it's not found in data providers")
                }

                // Drops stored sections of panels that get no flow in this fetch, so the keys of
                // widgets stay among the panels being collected.
                widgets.keys
                    .filter { widget ->
                        liveAndAvailableWidgetsFlows.none {
                            it.first == widget
                        }
                    }
                    .forEach { widgets.remove(it) }

                // Ordered as live panels, then shown defaults, then CONFIGURATION; a panel with no
                // provider is absent.
                liveAndAvailableWidgetsFlows
            }
            .forEach { (widget, flow) ->
                flow
                    // Stores the widget's sections (or its placeholder) and rebuilds the list in
                    // the order of widgetsTypes (live types first, then defaults), not arrival
                    // order.
                    .onEach(HomeWidgetsViewModelFetchDataClosure1x8x1(homeWidgets, this@HomeWidgetsViewModel, widget, widgetsTypes))
                    .catch { exception -> Timber.e(exception) }
                    .flowOn(Dispatchers.IO)
                    .launchIn(viewModelScope)
                    .also { widgetJobs.add(it) }

            }
    }

    /**
     * Returns an optional drawable and a title, or null for TOD_TRIPS, ACTIVE_RIDESHARING_TRIPS
     * and CONFIGURATION. The when has no else branch, so a new HomePanelsV2 constant needs a
     * branch here before the code compiles.
     */
    fun getSectionIconAndTitle(
        item: HomePanelsV2
    ): Pair<Int?, StringResource>? = when (item) {
        HomePanelsV2.TOD_TRIPS -> null

        HomePanelsV2.PROPOSED_RIDESHARING_TRIPS ->
            (null to StringResource(R.string.home_widget_proposed_ridesharing_trips))

        HomePanelsV2.ACTIVE_RIDESHARING_TRIPS -> null

        HomePanelsV2.ONGOING_TRIPS -> null to StringResource(R.string.home_bottom_sheet_header_ongoing_trip)

        HomePanelsV2.INCOMING_TRIPS -> null to StringResource(R.string.home_bottom_sheet_header_incoming_trip)

        HomePanelsV2.FAVOURITE_PLACES -> null to StringResource(R.string.home_bottom_sheet_header_favorite_places)

        HomePanelsV2.FAVOURITE_BIKESHARINGSTATION -> null to StringResource(R.string.home_bottom_sheet_header_favorite_stations)

        HomePanelsV2.SAVED_ROADMAPS -> null to StringResource(R.string.home_bottom_sheet_header_favorite_journeys)

        // SAVED_ROADMAPS and SAVED_ROADMAPS_V2 share a title; only V2 and RECENT_ROADMAP carry an
        // icon.
        HomePanelsV2.SAVED_ROADMAPS_V2 -> R.drawable.ic_add_fav_on to
                StringResource(R.string.home_bottom_sheet_header_favorite_journeys)

        HomePanelsV2.RECENT_ROADMAP -> R.drawable.ic_history_clock to
                StringResource(R.string.home_bottom_sheet_header_recent_journeys)

        HomePanelsV2.FAVOURITE_SCHEDULES -> null to StringResource(R.string.home_transit_section_schedules)

        HomePanelsV2.CONFIGURATION -> null

        HomePanelsV2.ETICKET_IN_USE -> null to StringResource(R.string.home_bottom_eticket_title)

        HomePanelsV2.NETWORK_MAPS -> null to StringResource(R.string.home_bottom_sheet_header_network_plans)

        HomePanelsV2.NEWS_FEED -> null to StringResource(R.string.home_widget_news_feed)
    }

    /**
     * Only FAVOURITE_BIKESHARINGSTATION has a placeholder; through the else branch, any other or
     * new panel gets null.
     */
    fun getPlaceholderSectionIconAndTitle(
        item: HomePanelsV2
    ): Pair<Int, StringResource>? = when (item) {
        HomePanelsV2.FAVOURITE_BIKESHARINGSTATION ->
            R.drawable.ic_home_widget_bike_sharing_station_placeholder to
                    StringResource(R.string.home_bottom_sheet_placeholder_favorite_stations)

        else -> null
    }

    /**
     * Gives a button label and a click action for favourite places and bike-sharing stations only;
     * like getSectionIconAndTitle, it has no else branch, so every constant must be listed.
     */
    fun getActionSectionIconAndTitle(
        item: HomePanelsV2
    ): Pair<StringResource, (NavigationFragment) -> Unit>? = when (item) {
        HomePanelsV2.PROPOSED_RIDESHARING_TRIPS -> null
        HomePanelsV2.ACTIVE_RIDESHARING_TRIPS -> null
        HomePanelsV2.ONGOING_TRIPS -> null
        HomePanelsV2.INCOMING_TRIPS -> null
        HomePanelsV2.FAVOURITE_PLACES ->
            StringResource(R.string.add) to { fragment: NavigationFragment ->
                if (BuildConfig.DEBUG && config_WidgetAddFavouritePlaceId.isEmpty())
                    throw NotImplementedError("You need to define `config_WidgetAddFavouritePlaceId`")

                fragment.navigateToDestination(
                    config_WidgetAddFavouritePlaceId,
                    bundleOf(
                        "flux" to HA_TAG
                    )
                )
            }

        HomePanelsV2.FAVOURITE_BIKESHARINGSTATION ->
            StringResource(R.string.add) to { fragment: NavigationFragment ->
                if (BuildConfig.DEBUG && config_WidgetAddFavouriteStationId.isEmpty())
                    throw NotImplementedError("You need to define `config_WidgetAddFavouriteStationId`")

                fragment.navigateToDestination(
                    config_WidgetAddFavouriteStationId,
                    bundleOf("flux" to HA_TAG, "target_fragment" to "home_favorite_station")
                )
            }

        HomePanelsV2.SAVED_ROADMAPS -> null
        HomePanelsV2.SAVED_ROADMAPS_V2 -> null
        HomePanelsV2.RECENT_ROADMAP -> null
        HomePanelsV2.FAVOURITE_SCHEDULES -> null
        HomePanelsV2.TOD_TRIPS -> null
        HomePanelsV2.ETICKET_IN_USE -> null
        HomePanelsV2.NETWORK_MAPS -> null
        HomePanelsV2.CONFIGURATION -> null
        HomePanelsV2.NEWS_FEED -> null
    }

    //region Utils
    private fun HomePanelsV2.getWidgetProviderData(
        dataProviders: Map<HomePanelsV2, List<WidgetDataProvider>>
    ): Pair<HomePanelsV2, Flow<List<Section>>>? {
        val providers = dataProviders[this]
        if (providers == null) {
            Timber.d("Widget : $this not found in data providers")
            return null
        }
        // Several providers are merged, so the panel's list holds one entry per provider whose
        // latest value is non-null, in provider order.
        if (providers.size > 1) return this to
                instantCombine(*providers.map { it() }.toTypedArray())
        // A single provider's null value gives an empty list instead of being dropped from the
        // flow.
        if (providers.size == 1) return this to
                providers.first()().map { listOfNotNull(it) }
        // groupBy never builds an empty list, so for the map from fetchData a found panel always
        // takes one of the two branches above.
        return null
    }

    // Emits the latest value of every flow that has already emitted, in the order of the flows
    private inline fun <reified T : Any> instantCombine(vararg flows: Flow<T?>): Flow<List<T>> = channelFlow {
        // The flag marks flows that have emitted at least once; each later value from the same
        // flow overwrites its slot.
        val values = Array<Pair<Boolean, T?>>(flows.size) { false to null }

        flows.forEachIndexed { i, flow ->
            // Each flow is collected in its own coroutine, so one that never completes does not
            // hold back the others.
            launch {
                // If any flow throws, the channelFlow scope is cancelled, ending every sibling
                // collector, and the exception reaches the catch in fetchData.
                flow.collect { value ->
                    val emitted = synchronized(values) {
                        values[i] = true to value
                        // The snapshot is a new list, so later writes do not change what was sent.
                        // For example, with flows A, B and C: A emits a gives [a]; C emits c gives
                        // [a, c]; B emits null still gives [a, c]; A emits a2 gives [a2, c].
                        values.filter { it.first }.mapNotNull { it.second }
                    }
                    // send can suspend while the consumer is slow, so it runs outside the
                    // synchronized block, where a suspension point is not allowed.
                    send(emitted)
                }
            }
        }
    }
    //endregion
}
