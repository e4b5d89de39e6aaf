/*
 * Builds the journey-planning settings rows for a settings screen and writes user changes back to
 * SharedPreferences and the stored TripPlanner. At construction it loads the saved TripPlanner
 * once, then combines three flows (layout-driven settings, transit-pass subscriptions and journey
 * mode options) into the list LiveData. Row builders attach actions that rewrite a row in that
 * list, persist a preference, call updateTripPlanner, or post an Event-wrapped click for the
 * screen to open a picker. The tripPlanner field is shared state that builders and setters read
 * and that updateTripPlanner replaces before saving it.
 */
package com.calberio.route.ui.settings

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.Worker
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import com.calberio.feature.interop.auth.ResetUserPasses
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.mixpanelcollector.tags.MixpanelUserProperties
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.route.R
import com.calberio.route.domain.FetchJourneyOptionsUseCase
import com.calberio.route.domain.GetSettingsModesTripOptionsUseCase
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.keepOnlyData
import com.`is`.android.sharedextensions.onlyEmitData
import com.`is`.android.sharedextensions.replace
import com.`is`.android.sharedextensions.setNullIfBlank
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The three nullable collaborators are optional: when fetchTransitPasses, layoutsRepository or
 * resetUserPasses is null, the matching flow becomes an empty flow or the matching step is
 * skipped.
 */
class JourneySettingsViewModel(
    private val resources: Resources,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val prefs: SharedPreferences,
    private val journeyModeOptions: GetSettingsModesTripOptionsUseCase,
    private val fetchOptions: FetchJourneyOptionsUseCase,
    private val workManager: WorkManager,
    internal val tokenRepository: TokenRepository,
    private val tagManager: SDKTagManager,
    private val fetchTransitPasses: FetchTransitPasses?,
    private val resetUserPasses: ResetUserPasses?,
    private val layoutsRepository: LayoutsRepository?,
    private val tripPreferences: TripPreferences
) : ViewModel() {

    /**
     * Set in init before any row is built; setters that read it before that assignment would
     * throw, since it is lateinit.
     */
    private lateinit var tripPlanner: TripPlanner

    /**
     * Backing list of rows; every row action rewrites it through replace, so the whole list is
     * re-emitted on each toggle.
     */
    internal var _list = MutableLiveData<List<SettingsItem>>()
    val list: LiveData<List<SettingsItem>> get() = _list
    /**
     * Picker requests are posted as Event values, so each click produces a fresh object even when
     * the row is unchanged.
     */
    private var _walkSpeedClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()
    val walkSpeedClicked: LiveData<Event<SettingsItem.Value<Int>>> get() = _walkSpeedClicked
    private var _bikeSpeedClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()
    val bikeSpeedClicked: LiveData<Event<SettingsItem.Value<Int>>> get() = _bikeSpeedClicked
    private var _criterionClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()
    val criterionClicked: LiveData<Event<SettingsItem.Value<Int>>> get() = _criterionClicked

    private var _modeOperatorClicked = MutableLiveData<Event<SettingsJourneyModeOptions.ModeOption>>()
    val modeOperatorClicked: LiveData<Event<SettingsJourneyModeOptions.ModeOption>> get() = _modeOperatorClicked
    internal val _subscriptionsClicked = MutableLiveData<Event<Boolean>>()
    val subscriptionsClicked: LiveData<Event<Boolean>> get() = _subscriptionsClicked
    private val _subscriptionsExplanationsClicked = MutableLiveData<Event<Unit>>()
    val subscriptionsExplanationsClicked: LiveData<Event<Unit>> get() = _subscriptionsExplanationsClicked

    /**
     * Labels indexed by Profile ordinal; processBikeLevels fills it and addBikeLevel reads from
     * it, so it must be filled first.
     */
    private var bikeOptions: MutableList<String> = mutableListOf()

    init {
        viewModelScope.launch {
            // firstOrNull suspends until the stored planner emits once, and a default TripPlanner
            // is used if the flow completes without a value.
            tripPlanner = tripPreferences.tripPlanner.firstOrNull() ?: TripPlanner()

            val subscriptionFlow = listenForSubscriptions()
                .onStart(JourneySettingsViewModelSubscriptionsClosure1x1())
            val settingsFlow = listenForSettings(tripPlanner)
                .onStart(JourneySettingsViewModelSettingsClosure1x1())
            val modeOptionsFlow = listenForJourneyModes(tripPlanner)
                .onStart(JourneySettingsViewModelJourneyModesClosure1x1())
            // combine emits only after each of the three flows has produced at least one value;
            // distinctUntilChanged then drops a result equal to the one before.
            combine(settingsFlow, subscriptionFlow, modeOptionsFlow, JourneySettingsViewModelClosure1x1())
                .distinctUntilChanged()
                .onEach(JourneySettingsViewModelClosure1x2(this@JourneySettingsViewModel))
                .launchIn(this)
        }
    }

    /**
     * Returns the same list object, not a copy, so labels added later are visible through it.
     */
    val bikeLevels: List<String>
        get() = bikeOptions

    /**
     * The resource flag chooses the source: when it is false, a single empty list is emitted and
     * no mode rows come from this flow.
     */
    private fun listenForJourneyModes(tripPlanner: TripPlanner): Flow<List<SettingsItem>> = if (loadModeOptionsFromConfig()) {
        JourneySettingsViewModelListenForJourneyModesInlinedMapClosure(
            fetchOptions(tripPlanner.excludedModes)
                .keepOnlyData(mapOf()),
            this
        )
    } else {
        // One emission of an empty list, so combine can still produce its first value.
        flowOf(listOf())
    }

    internal fun loadModeOptionsFromConfig(): Boolean {
        return resources.getBoolean(R.bool.load_journey_options_configuration)
    }

    internal fun tagSubscriptions(subscriptions: String?) {
        // A null subscriptions string is sent as an empty string, so the property is always
        // present in the map.
        tagManager.updateUserProperties(
            mapOf(MixpanelUserProperties.SUBSCRIPTIONS.value to (subscriptions ?: "")),
            JourneySettingsViewModelTagSubscriptionsClosure
        )
    }

    // Names of the enabled passes of this set and, recursively, of its categories
    internal fun searchEnabled(set: TransitPassSet?): List<String> {
        if (set == null) return emptyList()
        // Own enabled items come first, then each category's names depth-first; items whose name
        // is null are dropped. Example: items A (enabled) and B (disabled) plus a category holding
        // enabled C give [A, C].
        return set.items.filter { it.enabled }.mapNotNull { it.name } +
            set.categories.map { searchEnabled(it) }.flatten()
    }

    /**
     * Without a pass fetcher, an empty flow is returned that completes without emitting.
     */
    private fun listenForSubscriptions(): Flow<String?> = fetchTransitPasses
        ?.invoke()
        ?.keepOnlyData(Result.error(Exception()))
        ?.let { JourneySettingsViewModelListenForSubscriptionsInlinedMapClosure(it, this) }
        ?: flowOf()

    /**
     * StoreRequest.fresh asks the Store to skip its caches and fetch from the source; onlyEmitData
     * passes on data results only.
     */
    private fun listenForSettings(tripPlanner: TripPlanner): Flow<List<SettingsItem>> = layoutsRepository
        ?.layouts
        ?.stream(StoreRequest.fresh(Unit))
        ?.onlyEmitData(null)
        ?.let { JourneySettingsViewModelListenForSettingsInlinedMapNotNullClosure(it, this, tripPlanner) }
        ?: flowOf()

    /**
     * Each recognised option appends labels in list order, so the position of a label matches the
     * order the options arrive in; other options add nothing.
     */
    internal fun List<AppNetwork.Layouts.ItineraryOption>.processBikeLevels() {
        this
            .mapNotNull {
                when (it) {
                    AppNetwork.Layouts.ItineraryOption.BIKELEVEL -> {
                        // BIKELEVEL adds the whole bike speed array at once, while VAE and VTT
                        // each add one label.
                        bikeOptions.addAll(resources.getStringArray(R.array.pref_bike_speed_types).asList())
                    }
                    AppNetwork.Layouts.ItineraryOption.VAE -> {
                        bikeOptions.add(resources.getString(R.string.bike_speed_vae))
                    }
                    AppNetwork.Layouts.ItineraryOption.VTT -> {
                        bikeOptions.add(resources.getString(R.string.bike_speed_vtt))
                    }
                    else -> null
                }
            }
    }

    /**
     * Runs on the IO dispatcher because it clears stored passes, edits prefs and writes the
     * planner.
     */
    suspend fun resetPreferences() {
        withContext(dispatcherProvider.io) {
            // Skipped when no reset use case is provided.
            resetUserPasses?.invoke()
            // Removes the five preference keys, so later reads fall back to each getter's default
            // value.
            prefs.edit {
                remove("pref_excluded_operators")
                remove("pref_walk_distance")
                remove("pref_criterion")
                remove("pref_avoid_tolls")
                remove("pref_use_school_trip")
            }
            // Stores a default TripPlanner; the in-memory tripPlanner field is not changed here.
            tripPreferences.setTripPlanner(TripPlanner())
        }
    }

    fun getWalkSpeedDescriptionFromIndex(walkSpeedValue: Int): String {
        // The value is looked up as text in the values array, and the label at the same position
        // is returned. The value must be present there, since a missing one gives index -1.
        return resources.getStringArray(R.array.pref_walk_speed_types)[resources.getStringArray(R.array.pref_walk_speed_types_values).indexOf(walkSpeedValue.toString())]
    }

    fun setCriterion(criterionId: Int, criterionDescription: String) {
        // Does nothing if the list is not loaded or has no "criterion" row; only the row is
        // changed here, not prefs or the planner.
        val item = _list.value?.firstOrNull { it.id == "criterion" } as? SettingsItem.Value<Int> ?: return
        updateListItem(item.copy(value = criterionId, valueDescription = criterionDescription))
    }

    fun setBikeSpeed(speedId: Int, speedDescription: String) {
        val item = _list.value?.firstOrNull { it.id == "bike-speed" } as? SettingsItem.Value<Int> ?: return
        // speedId doubles as a Profile ordinal, so it must lie within Profile.values(); the
        // planner is updated before the row.
        updateTripPlanner(tripPlanner.copy(bikeProfile = Profile.values()[speedId]))
        updateListItem(item.copy(value = speedId, valueDescription = speedDescription))
    }

    fun setWalkSpeed(speedId: Int, speedDescription: String) {
        val item = _list.value?.firstOrNull { it.id == "walk-speed" } as? SettingsItem.Value<Int> ?: return
        // Same order as setBikeSpeed: save the Profile picked by ordinal, then rewrite the
        // "walk-speed" row.
        updateTripPlanner(tripPlanner.copy(walkProfile = Profile.values()[speedId]))
        updateListItem(item.copy(value = speedId, valueDescription = speedDescription))
    }

    private fun updateListItem(item: SettingsItem) {
        // Swaps in the new item wherever the closure built from it matches, leaving the list null
        // if it was not loaded yet.
        _list.value = _list.value?.replace(item, JourneySettingsViewModelUpdateListItemClosure(item))
    }

    fun syncUserPreferences() {
        // The worker class is resolved by name at runtime
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName("com.is.android.views.settings.journey.SaveUserPreferencesWorker") as Class<Worker>
        // OneTimeWorkRequest.from builds a request with no constraints; Class.forName throws if
        // the named class is absent.
        val workRequest: WorkRequest = OneTimeWorkRequest.from(cls)
        workManager.enqueue(workRequest)
    }

    internal fun MutableList<SettingsItem>.addJourneyModes(excludedModes: List<Modes>) {
        // Order of rows: public header, public modes, other-modes header, other modes; the id
        // prefixes keep public and other mode ids apart.
        val options = journeyModeOptions(excludedModes)
        add(SettingsItem.Header("journey-modes-header", StringResource(R.string.settings_subtitle_public_transport)))
        addAll(options.publicModes.getModesAndModeOperators("journey-modes-public-"))
        add(SettingsItem.Header("journey-other-modes-header", StringResource(R.string.settings_subtitle_other_modes)))
        addAll(options.otherModes.getModesAndModeOperators("journey-modes-other-"))
    }

    internal fun MutableList<SettingsItem>.addAccessibility(wheelchairAccessible: Boolean) {
        // The toggle saves the flipped value into the planner first, then rewrites this row with
        // the same value.
        add(
            SettingsItem.Switch(
                id = "accessibility-switch",
                title = resources.getString(R.string.pref_wheelchair_title),
                checked = wheelchairAccessible,
                valueDescription = resources.getString(R.string.pref_wheelchair),
                action = { item, _ ->
                    val updatedWheelChairAccessible = !item.checked
                    updateTripPlanner(tripPlanner.copy(wheelchairAccessible = updatedWheelChairAccessible))
                    updateListItem(item.copy(checked = updatedWheelChairAccessible))
                }
            )
        )
    }

    internal fun MutableList<SettingsItem>.addWalkSpeed(walkProfile: Profile) {
        // The row value is the Profile ordinal, and its label comes from the walk speed arrays
        // through getWalkSpeedDescriptionFromIndex.
        add(
            SettingsItem.Value(
                id = "walk-speed",
                title = resources.getString(R.string.pref_walk_speed),
                value = walkProfile.ordinal,
                valueDescription = getWalkSpeedDescriptionFromIndex(walkProfile.ordinal)
            ) {
                _walkSpeedClicked.value = Event(it as SettingsItem.Value<Int>)
            }
        )
    }

    internal fun MutableList<SettingsItem>.addWalkDistance() {
        // Range 50 to 10000 metres in steps of 50; the default comes from an integer resource, and
        // prefs are written only when tracking ends, not on each move.
        add(
            SettingsItem.SeekBar(
                id = "walk-distance",
                title = resources.getString(R.string.planItinerary_options_walk_distance),
                value = prefs.getInt("pref_walk_distance", resources.getInteger(R.integer.default_walk_duration)),
                min = 50,
                max = 10000,
                stepper = 50,
                suffix = "m",
                trackingDone = {
                    prefs.edit { putInt("pref_walk_distance", it) }
                }
            )
        )
    }

    internal fun MutableList<SettingsItem>.addBikeLevel(bikeProfile: Profile) {
        // bikeOptions must hold at least ordinal + 1 labels; for example the third Profile needs
        // three labels.
        add(
            SettingsItem.Value(
                id = "bike-speed",
                title = resources.getString(R.string.pref_bike_speed),
                value = bikeProfile.ordinal,
                valueDescription = bikeOptions[bikeProfile.ordinal],
            ) {
                _bikeSpeedClicked.value = Event(it as SettingsItem.Value<Int>)
            }
        )
    }

    internal fun MutableList<SettingsItem>.addCriterion() {
        val criterionValues = resources.getStringArray(R.array.pref_criterion_values)
        // A missing or blank stored criterion makes checkNotNull throw, and the catch falls back
        // to the default criterion from resources.
        val criterionDefaultValue = try {
            checkNotNull(prefs.getString("pref_criterion", null).setNullIfBlank())
        } catch (e: Exception) {
            resources.getString(R.string.default_criterion)
        }
        // If the stored value matches, for example, the third entry of the values array, index 2
        // is used below both as the row value and to pick the third label.
        val selectedCriterionValue = criterionValues.firstOrNull {
            it == criterionDefaultValue
        }
        val selectedCriterionItemId = criterionValues.indexOf(selectedCriterionValue)
        add(
            SettingsItem.Value(
                id = "criterion",
                title = resources.getString(R.string.criterion_title),
                value = selectedCriterionItemId,
                valueDescription = resources.getStringArray(R.array.pref_criterion)[selectedCriterionItemId]
            ) {
                _criterionClicked.value = Event(it as SettingsItem.Value<Int>)
            }
        )
    }

    internal fun MutableList<SettingsItem>.addAvoidTolls() {
        // Tolls are kept only in prefs and are not part of the TripPlanner.
        val tollAvoidance = prefs.getBoolean("pref_avoid_tolls", false)
        add(
            SettingsItem.Switch(
                id = "avoid-tolls",
                title = resources.getString(R.string.ad_tolls_avoid),
                checked = tollAvoidance
            ) { item, _ ->
                val tollAvoidanceValue = !item.checked
                // Prefs are written before the row is rewritten, so the stored value and the shown
                // switch stay in step.
                prefs.edit { putBoolean("pref_avoid_tolls", tollAvoidanceValue) }
                _list.value = _list.value?.replace(
                    item.copy(checked = tollAvoidanceValue),
                    JourneySettingsViewModelAddAvoidTollsClosure1x2(item)
                )
            }
        )
    }

    internal fun MutableList<SettingsItem>.addAvoidScholar() {
        // Default comes from a boolean resource when the key is absent, so a reset restores that
        // resource value.
        val tollAvoidance = prefs.getBoolean(
            "pref_use_school_trip",
            resources.getBoolean(R.bool.pref_school_lines_general_value)
        )
        add(
            SettingsItem.Switch(
                id = "avoid-scholar",
                title = resources.getString(R.string.settings_item_school_line),
                checked = tollAvoidance,
                valueDescription = resources.getString(R.string.settings_item_school_description)
            ) { item, _ ->
                val tollAvoidanceValue = !item.checked
                // Same pattern as addAvoidTolls: persist the flipped value, then replace the row.
                prefs.edit { putBoolean("pref_use_school_trip", tollAvoidanceValue) }
                _list.value = _list.value?.replace(
                    item.copy(checked = tollAvoidanceValue),
                    JourneySettingsViewModelAddAvoidScholarClosure1x2(item)
                )
            }
        )
    }

    internal fun MutableList<SettingsItem>.addSubscriptionInformation() {
        // The icon tracks a help event and posts through postValue, which may be called from any
        // thread; the row click tracks an open event and then launches a coroutine.
        add(
            SettingsItem.IconValue(
                id = "subscription-information",
                icon = R.drawable.ic_info_outline_black_24dp,
                title = resources.getString(R.string.transitpass_my_subscriptions),
                description = resources.getString(R.string.transitpass_no_subscription_setup),
                iconAction = {
                    tagManager.track(
                        Events.TRANSITPASS_SHOW_HELP.value,
                        JourneySettingsViewModelAddSubscriptionInformationClosure1x1
                    )
                    _subscriptionsExplanationsClicked.postValue(Event(Unit))
                },
                clickAction = {
                    tagManager.track(
                        Events.TRANSITPASS_OPEN.value,
                        JourneySettingsViewModelAddSubscriptionInformationClosure2x1
                    )
                    viewModelScope.launch(
                        block = JourneySettingsViewModelAddSubscriptionInformationClosure2x2(this@JourneySettingsViewModel)
                    )
                }
            )
        )
    }

    internal fun List<SettingsJourneyModeOptions.ModeOption>.getModesAndModeOperators(idPrefix: String = ""): List<SettingsItem> = this.map {
        // A mode with neither operators nor submodes becomes a plain Switch; otherwise it becomes
        // a SwitchValue whose description lists them. Ids read as prefix + mode + "-switch" or
        // "-switch-value".
        if (it.operators.isEmpty() && it.submodes.isEmpty()) it.createSwitch(idPrefix) else it.createSwitchValue(idPrefix)
    }

    private fun SettingsJourneyModeOptions.ModeOption.createSwitchValue(idPrefix: String = ""): SettingsItem.SwitchValue {
        // checked and enabled both start from the option's enabled flag.
        return SettingsItem.SwitchValue(
            id = idPrefix + "$mode-switch-value",
            modeIcon = mode,
            title = mode.getCapitalizedModeName(resources),
            checked = enabled,
            enabled = enabled,
            valueDescription = if (operators.isNotEmpty()) {
                // Operators take priority over submodes; joinToString separates entries with ", "
                // by default.
                operators.joinToString(transform = JourneySettingsViewModelCreateSwitchValueClosure)
            } else {
                submodes.joinToString { it.getCapitalizedModeName(resources) }
            },
            clickAction = {
                _modeOperatorClicked.value = Event(this)
            },
            switchAction = { item, _ ->
                val checked = !item.checked
                val hasSuccessfullyUpdatedExcludedModesPreferences = updateModePref(mode, checked)
                if (hasSuccessfullyUpdatedExcludedModesPreferences) {
                    // Runs only when updateModePref reports success, so the shown switch follows
                    // the saved exclusion list.
                    _list.value = _list.value?.replace(
                        item.copy(checked = checked),
                        JourneySettingsViewModelCreateSwitchValueClosure3x1(item)
                    )
                }
            }
        )
    }

    private fun SettingsJourneyModeOptions.ModeOption.createSwitch(idPrefix: String = ""): SettingsItem.Switch {
        return SettingsItem.Switch(
            id = idPrefix + "$mode-switch",
            modeIcon = mode,
            title = mode.getCapitalizedModeName(resources),
            checked = enabled,
            action = { item, _ ->
                val checked = !item.checked
                val hasSuccessfullyUpdatedExcludedModesPreferences = updateModePref(mode, checked)
                if (hasSuccessfullyUpdatedExcludedModesPreferences) {
                    // Same update path as the SwitchValue toggle: save the exclusion list, then
                    // replace this row.
                    _list.value = _list.value?.replace(
                        item.copy(checked = checked),
                        JourneySettingsViewModelCreateSwitchClosure1x1(item)
                    )
                }
            }
        )
    }

    private fun updateModePref(mode: Modes, enabled: Boolean): Boolean {
        // Works on a copy so the current planner's list is not mutated; remove drops only the
        // first matching entry.
        val excludedModes = tripPlanner.excludedModes.toMutableList()
        if (enabled) {
            excludedModes.remove(mode)
        } else {
            excludedModes.add(mode)
        }
        updateTripPlanner(tripPlanner.copy(excludedModes = excludedModes))
        // Always true here, so callers always rewrite the row.
        return true
    }

    private fun updateTripPlanner(tripPlanner: TripPlanner) {
        // viewModelScope runs on the main dispatcher, so the field is replaced before saving and
        // later reads of tripPlanner see the new value.
        viewModelScope.launch {
            this@JourneySettingsViewModel.tripPlanner = tripPlanner
            tripPreferences.setTripPlanner(tripPlanner)
        }
    }
}
