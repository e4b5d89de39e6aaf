/*
 * Backs the developer settings screen. On construction it turns on the demo-mode preference,
 * builds a list of SettingsItem rows from preferences, resources and the optional push and
 * analytics SDKs, and publishes that list through list. Row actions do not navigate themselves:
 * each writes a one-shot Event to its own LiveData for the screen to observe, or updates a
 * preference and re-publishes the changed row through updateListItem. Row ids come from an
 * incrementing counter, except two fixed ids that let the environment and Firebase rows be found
 * later. The Firebase token is fetched asynchronously after the list is set and merged into its
 * row.
 */
package com.`is`.android.views.settings.developer

import android.app.Activity
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.feature.interop.airship.Airship
import com.calberio.feature.interop.batch.BatchSDK
import com.calberio.log.Timber
import com.calberio.messaging.Messaging
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.sharedextensions.replace
import com.`is`.android.views.settings.general.usecases.ResetDataOnEnvSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * airship and batch are optional SDKs; when either is null, its rows are left out of the list.
 */
class DeveloperSettingsViewModel(
    val resources: Resources,
    private val prefs: SharedPreferences,
    val tagManager: SDKTagManager,
    private val networkManager: AppNetworkManager,
    private val resetDataOnEnvSwitch: ResetDataOnEnvSwitch,
    private val messaging: Messaging,
    private val airship: Airship?,
    private val batch: BatchSDK?,
) : ViewModel() {

    companion object {
        /**
         * Fixed ids, unlike the counter-made ones, so these rows can be matched by id after the
         * list is built.
         */
        private const val SELECT_ENVIRONMENT_SERVER_ID = "select_environment_server"

        private const val FIREBASE_SETTINGS_ID = "firebase-settings-id"
    }

    /* ************************** Server addresses ******************************** */

    val serverAddressesHashMap: LinkedHashMap<String, String> by lazy {
        // Insertion order is kept, so the spinner index matches the position in values. With the
        // array prod, dev, the dev default address sits at index 1.
        linkedMapOf<String, String>().apply {
            resources.getStringArray(R.array.settings_environment).forEach {
                // Every entry of settings_environment must be one of the four known names; any
                // other name throws when the map is first read.
                val serverAddressDefault = when (it) {
                    "prod" -> R.string.server_address_default
                    "dev" -> R.string.server_address_default_dev
                    "qa" -> R.string.server_address_default_qa
                    "preprod" -> R.string.server_address_default_preprod
                    else -> throw IllegalStateException()
                }

                put(it, resources.getString(serverAddressDefault))
            }
            // Extra environments only offered for network 18
            if (networkManager.id == 18) {
                put("recette", "https://recette.operator-network.example/")
                put("preprod vn", "https://preprod.operator-network.example/")
            }
        }
    }

    /* *************************** Items list ****************************** */

    private var _listId = 0
    /**
     * Each read increments the counter, so every row built with listId gets a new id: the first is
     * "1", the next "2", and so on. Reading it anywhere else, even for logging, also consumes an
     * id.
     */
    val listId: String get() = (++_listId).toString()

    /**
     * Set through value, so only from the main thread; null until init assigns it.
     */
    private val _list = MutableLiveData<List<SettingsItem>>()
    val list: LiveData<List<SettingsItem>> get() = _list

    /* *************************** Clicks *********************************** */

    private val _serverSpinnerClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()
    val serverSpinnerClicked: LiveData<Event<SettingsItem.Value<Int>>> get() = _serverSpinnerClicked

    private val _serverUrlClicked = MutableLiveData<Event<Unit>>()
    val serverUrlClicked: LiveData<Event<Unit>> get() = _serverUrlClicked

    private val _featuresClicked = MutableLiveData<Event<Unit>>()
    val featuresClicked: LiveData<Event<Unit>> get() = _featuresClicked

    private val _animDemoClicked = MutableLiveData<Event<Unit>>()
    val animDemoClicked: LiveData<Event<Unit>> get() = _animDemoClicked

    private val _composeThemePickerClicked = MutableLiveData<Event<Unit>>()
    val composeThemePickerClicked: LiveData<Event<Unit>>
        get() = _composeThemePickerClicked

    private val _composeShowkaseClicked = MutableLiveData<Event<Unit>>()
    val composeShowkaseClicked: LiveData<Event<Unit>>
        get() = _composeShowkaseClicked

    /**
     * Nullable because the Firebase row's valueDescription stays null until the token arrives.
     */
    private val _copyToClipboard = MutableLiveData<Event<String?>>()
    val copyToClipboard: LiveData<Event<String?>> get() = _copyToClipboard

    /**
     * Carries the new debug flag together with the tag manager so the observer can apply it.
     */
    private val _requestTurnOnTagAdaptersDebug = MutableLiveData<Event<Pair<Boolean, SDKTagManager>>>()
    val requestTurnOnTagAdaptersDebug: LiveData<Event<Pair<Boolean, SDKTagManager>>>
        get() = _requestTurnOnTagAdaptersDebug

    private val _requestShowAppOnboarding = MutableLiveData<Event<Unit>>()
    val requestShowAppOnboarding: LiveData<Event<Unit>>
        get() = _requestShowAppOnboarding

    private val _batchDebug = MutableLiveData<Event<BatchSDK>>()
    val batchDebug: LiveData<Event<BatchSDK>> = _batchDebug
    /* *************************** Handling ********************************* */

    private val favoriteSyncState: String get() = if (prefs.getBoolean("FavoritesShouldSyncAfterUpdatePref", false)) "SYNC OK" else "SYNC NOT OK"

    /**
     * Writes is_in_demo_mode as true on every construction of this ViewModel, before the list is
     * built.
     */
    init {
        // Enable demo mode
        with(prefs.edit()) {
            putBoolean("is_in_demo_mode", true)
            apply()
        }
        // Fill the listView
        _list.value = accessibleItems()
        // Launched after the list is set: viewModelScope dispatches on Main.immediate, so the
        // coroutine body can run before init returns, and it searches the items set above.
        retrieveFirebaseToken()

    }

    /**
     * Swaps the given row into the current list via the replace extension and re-publishes it; if
     * no list is set yet, list stays null. Uses value, so it must be called on the main thread.
     */
    fun updateListItem(settingsItem: SettingsItem) {
        this._list.value =
            list.value?.replace(settingsItem, DeveloperSettingsViewModelUpdateListItemClosure(settingsItem))
    }

    private fun accessibleItems(): List<SettingsItem> {
        val list: MutableList<SettingsItem> = ArrayList<SettingsItem>()
            // Falls back to server_address_initial when nothing is stored, so the !! holds in that
            // case.
            val currentServerAddressValue = prefs.getString(
                "pref_ipserver_spinner_2",
                resources.getString(R.string.server_address_initial)
            )!!

            // Rows appear in this order, and each listId read happens as its row is built, so the
            // ids follow that order. The spinner row's value is the index of the stored address in
            // serverAddressesHashMap.values, or -1 when it matches no default.
            list.addAll(listOf(
                SettingsItem.Header(
                    id = listId,
                    titleRes = StringResource(R.string.demo_mode)
                ),
                SettingsItem.Default(id = listId, title = resources.getString(R.string.pref_server)) {
                    _serverUrlClicked.value = Event(Unit)
                },
                SettingsItem.Value(
                    id = SELECT_ENVIRONMENT_SERVER_ID,
                    title = resources.getString(R.string.pref_server_spinner),
                    value = serverAddressesHashMap.values.indexOfFirst { it == currentServerAddressValue },
                    valueDescription = currentServerAddressValue,
                    action = { _serverSpinnerClicked.value = Event(it as SettingsItem.Value<Int>) }
                ),
                SettingsItem.Default(id = listId, title = "Features") {
                    _featuresClicked.value = Event(Unit)
                },
                SettingsItem.Default(id = listId, title = "Animations Demo") {
                    _animDemoClicked.value = Event(Unit)
                },
                SettingsItem.Default(id = listId, title = "Compose Theme picker") {
                    _composeThemePickerClicked.value = Event(Unit)
                },
                SettingsItem.Default(id = listId, title = "Compose Showkase") {
                    _composeShowkaseClicked.value = Event(Unit)
                },
                SettingsItem.Default(
                    id = FIREBASE_SETTINGS_ID,
                    title = resources.getString(R.string.pref_fcm_token),
                    valueDescription = null,
                ) {
                    // Copies whatever the row holds when clicked, which is null before the token
                    // has been filled in.
                    _copyToClipboard.value = Event(it.valueDescription)
                },
                SettingsItem.Default(id = listId, title = "Favorite sync state :", valueDescription = favoriteSyncState, action = DeveloperSettingsViewModelAccessibleItemsBaseClosure1x9),
                SettingsItem.Default(
                    id = listId,
                    title = resources.getString(R.string.pref_stif_subscriber_id_name),
                    valueDescription = AlertingCompat.getSubscriberId(),
                ) {
                    _copyToClipboard.value = Event(it.valueDescription)
                }
            ))

        // Added only when airship is present and has a channel id.
        airship?.channelId?.let {
            list.add(
                    SettingsItem.Default(
                        id = listId,
                        title = resources.getString(R.string.pref_airship),
                        valueDescription = it
                    ) {
                        _copyToClipboard.value = Event(it.valueDescription)
                    }
                )
        }

        // Batch adds two rows: its channel id, and an entry that hands the SDK to the observer for
        // its debug view.
        batch?.let { batch ->
            list.add(
                SettingsItem.Default(
                    id = listId,
                    title = "Batch identifier",
                    valueDescription = batch.channelId
                ) {
                    _copyToClipboard.value = Event(it.valueDescription)
                }
            )
            list.add(
                SettingsItem.Default(
                    id = listId,
                    title = "Batch debug view"
                ) {
                    _batchDebug.value = Event(batch)
                }
            )
        }
        list.add(
            SettingsItem.Switch(
                id = listId,
                title = resources.getString(R.string.pref_debug_tag),
                checked = prefs.getBoolean("tag_debuggers_enabled", false),
                enabled = true
            ) { item, view ->
                val toTurnOn = !view.isChecked
                // toTurnOn inverts the view's checked state at click time; the stored flag also
                // seeds checked the next time the list is built.
                with(prefs.edit()) {
                    putBoolean("tag_debuggers_enabled", toTurnOn)
                    apply()
                }
                Timber.i("Turning on debug mode for adapters")
                // postValue delivers on the main thread later, so observers see this only after
                // the current click handler returns.
                _requestTurnOnTagAdaptersDebug.postValue(Event(toTurnOn to tagManager))
                // Re-publishes the row so the list keeps the new checked state.
                updateListItem(item.copy(checked = toTurnOn))
            }
        )
        list.add(
            SettingsItem.Default(id = listId, title = "Show generic force update fragment") {
                _requestShowAppOnboarding.postValue(Event(Unit))
            }
        )
        // Skipped when there is no Mixpanel delegate or it returns no device id.
        tagManager.mixpanelDelegate?.getDeviceId()?.let { deviceId ->
            list.add(
                SettingsItem.Default(id = listId, title = "Mixpanel device id", valueDescription = deviceId) {
                    _copyToClipboard.value = Event(deviceId)
                }
            )
        }
        return list
    }

    fun switchEnvironment(newAddress: String, activity: Activity) {
        // Runs the reset use case in viewModelScope, so it is cancelled if the ViewModel is
        // cleared before it finishes.
        viewModelScope.launch { resetDataOnEnvSwitch(newAddress, activity) }
    }

    private fun retrieveFirebaseToken() {
        viewModelScope.launch {
            // Suspends until the messaging service returns the token.
            val token = messaging.getToken()
            // Looks up the Firebase row by its fixed id. The row must be in the list, since a null
            // result fails the cast.
            val firebaseItem = list.value?.toMutableList()
                ?.find { it.id == FIREBASE_SETTINGS_ID } as SettingsItem.Default
            // Hands this ViewModel, the found row and the token to a block run on
            // Dispatchers.Main, where LiveData values can be set.
            withContext(
                Dispatchers.Main,
                DeveloperSettingsViewModelRetrieveFirebaseTokenClosure1x1(this@DeveloperSettingsViewModel, firebaseItem, token)
            )
        }
    }
}
