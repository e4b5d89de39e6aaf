/*
 * Builds the settings screen as a LiveData list of SettingsItem rows and turns row taps into
 * one-shot Event values that the view observes to open screens. Construction calls settingsList
 * once, which adds the general, accessibility and about sections in that order. For each section a
 * disable flag chooses between only the specific items and a full section with a header, those
 * items and the default rows. Row actions write SharedPreferences or call updateListItem, which
 * publishes a new list. Network refresh and environment switching run as coroutines in
 * viewModelScope.
 */
package com.`is`.android.views.settings.general

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.util.hasFeature
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.StringResource
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.sharedextensions.replace
import com.`is`.android.views.settings.accessibility.GetAccessibleItemsUseCase
import com.`is`.android.views.settings.general.usecases.ResetDataOnEnvSwitch
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import java.util.Locale
import kotlin.text.titlecase
import kotlin.text.substring

/**
 * SettingsDelegate members are forwarded to settingsDelegate through interface delegation; the
 * class is open, so subclasses may override its members.
 */
open class SettingsViewModel(
    val resources: Resources,
    private val getAccessibleItems: GetAccessibleItemsUseCase,
    private val prefs: SharedPreferences,
    private val application: Application,
    private val networkManager: AppNetworkManager,
    private val settingsDelegate: SettingsDelegate,
    private val resetDataOnEnvSwitch: ResetDataOnEnvSwitch,
    private val tagManager: SDKTagManager,
    internal val networkRepo: NetworkRepository
) : ViewModel(), SettingsDelegate by settingsDelegate, KoinComponent {

    /**
     * Must be declared above the init block: Kotlin runs initializers in textual order, and init
     * writes to this field.
     */
    private val _list = MutableLiveData<List<SettingsItem>>()
    /**
     * Wrapping the clicked row in Event means observers see it once, not again after a
     * configuration change.
     */
    private val _languageClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()

    val list: LiveData<List<SettingsItem>>
        get() = _list
    val languageClicked: LiveData<Event<SettingsItem.Value<Int>>>
        get() = _languageClicked
    val licensesClicked: LiveData<Event<SettingsItem.Default>>
        get() = _licensesClicked
    val openWebView: LiveData<Event<Pair<Int, String>>>
        get() = _openWebView
    val openCustomFragmentWithName: LiveData<Event<String>>
        get() = _openCustomFragmentWithName

    /**
     * The list is built once here; later changes replace single rows through updateListItem and
     * never rebuild the sections.
     */
    init {
        _list.value = settingsList()
    }

    /**
     * Only forwards a tracking object to tagManager; nothing is shown from this ViewModel.
     */
    fun launchWootric() {
        tagManager.track(SettingsViewModelLaunchWootricClosure)
    }

    fun onViewLoaded() {
        tagManager.track(SettingsViewModelOnViewLoadedClosure)
    }

    /**
     * With a disable flag set, a section gets no header and no default rows, only the specific
     * items.
     */
    private fun settingsList(): List<SettingsItem> {
        return mutableListOf<SettingsItem>().also {
            if (getDisableGeneralItems()) {
                addSpecificGeneralItems(it)
            } else {
                addGeneralSection(it)
            }

            if (getDisableAccessibilityItems()) {
                addSpecificAccessibilityItems(it)
            } else {
                addAccessibilityItems(it)
            }

            if (getDisableAboutItems()) {
                addSpecificAboutItems(it)
            } else {
                addAboutItems(it)
            }
        }
    }

    private fun addGeneralSection(list: MutableList<SettingsItem>) = list.run {
        // Read once while the list is built, so the label reflects the stored language at that
        // moment.
        val defaultLangIndex = LocaleHelper.getDefaultLocaleIndex(prefs, resources)
        add(
            SettingsItem.Header(
                getListId(),
                StringResource(R.string.settings_general)
            )
        )

        addSpecificGeneralItems(list)

        // The stored index is used both as the row's value and, through getLocaleLanguage, for its
        // visible label.
        add(
            SettingsItem.Value(
                getListId(),
                resources.getString(R.string.langage),
                defaultLangIndex,
                getLocaleLanguage(defaultLangIndex),
                { _languageClicked.value = Event(it as SettingsItem.Value<Int>) }
            )
        )
        // The school switch goes last in the general section, and only when the network allows it.
        addScholarGeneralIfNeeded(list)
    }

    private fun addAboutItems(list: MutableList<SettingsItem>) = list.run {
        add(
            SettingsItem.Header(
                getListId(),
                StringResource(R.string.about)
            )
        )
        addSpecificAboutItems(list)
        add(
            SettingsItem.Default(
                getListId(),
                resources.getString(R.string.pref_legals),
                action = {
                    _openWebView.value = Event(
                        Pair(
                            R.string.pref_legals,
                            LocaleHelper.formatLinkWithNetworkIdAndLang(
                                R.string.url_disclamer,
                                networkManager.id,
                                resources,
                                prefs
                            )
                        )
                    )
                }
            )
        )
        val hasFeature = application.hasFeature(PrivacyPolicy)
        // Three outcomes: the has_privacy resource without the feature gives a web link; the
        // feature gives an in-app screen, whatever has_privacy says; neither gives no privacy row.
        if (resources.getBoolean(R.bool.has_privacy) && !hasFeature) {
            add(
                SettingsItem.Default(
                    getListId(),
                    resources.getString(R.string.menu_item_privacy),
                    action = {
                        _openWebView.value = Event(
                            Pair(
                                R.string.menu_item_privacy,
                                LocaleHelper.formatLinkWithNetworkIdAndLang(
                                    R.string.privacy_link,
                                    networkManager.id,
                                    resources,
                                    prefs
                                )
                            )
                        )
                    }
                )
            )
        } else if (hasFeature) {
            add(
                SettingsItem.Default(
                    getListId(),
                    resources.getString(R.string.menu_item_privacy_policy),
                    action = {
                        _openCustomFragmentWithName.postValue(
                            Event(
                                "com.calberio.feature.privacypolicy.ui.PrivacyHomeFragment"
                            )
                        )
                    }
                )
            )
        }
        add(
            SettingsItem.Default(
                getListId(),
                resources.getString(R.string.settings_open_source_libraries),
                action = { _licensesClicked.value = Event(it) }
            )
        )
        // The title fills the app name into a format string; the installed versionName is shown as
        // the row's value.
        add(
            SettingsItem.Default(
                getListId(),
                String.format(
                    resources.getString(R.string.settings_app_version_title),
                    resources.getString(R.string.full_app_name)
                ),
                application.packageManager.getPackageInfo(
                    application.packageName,
                    0
                ).versionName,
                action = SettingsViewModelAddAboutItemsClosure5
            )
        )
    }

    private fun addScholarGeneralIfNeeded(list: MutableList<SettingsItem>) {
        networkManager.network.options.any {
            // All three conditions must hold on one option: an option with this id that is not an
            // IntOption, or whose value is 0 or 2, hides the switch.
            it.id == "DISPLAY_SCHOLARLINES" && it is AppNetwork.Option.IntOption && it.value == 1
        }.also { isScholarAvailableForNetwork ->
            if (isScholarAvailableForNetwork) {
                // When no preference is stored yet, the checked state falls back to the
                // pref_school_lines_general_value resource.
                list.add(
                    SettingsItem.Switch(
                        getListId(),
                        title = resources.getString(R.string.settings_item_school),
                        checked = prefs.getBoolean(
                            "pref_school_lines_general",
                            resources.getBoolean(R.bool.pref_school_lines_general_value)
                        ),
                        valueDescription = resources.getString(R.string.use_scholar),
                        action = { item, _ ->
                            val isChecked = !item.checked
                            prefs.edit {
                                // The new state is the inverse of the row's current state, saved
                                // first; then a copy of the row with that state replaces it in the
                                // list.
                                putBoolean("pref_school_lines_general", isChecked)
                            }
                            updateListItem(item.copy(checked = isChecked))
                        }
                    )
                )
            }
        }
    }

    private fun addAccessibilityItems(list: MutableList<SettingsItem>) = list.run {
        add(
            SettingsItem.Header(
                getListId(),
                StringResource(R.string.settings_section_accessibility)
            )
        )
        addSpecificAccessibilityItems(list)
        // The callback sends accessibility row changes through updateListItem, so they refresh the
        // same list.
        addAll(getAccessibleItems.invoke { updateListItem(it) })
    }

    fun updateListItem(settingsItem: SettingsItem) {
        // If the list has no value yet, the safe call leaves null in _list rather than an empty
        // list.
        _list.value = list.value?.replace(settingsItem, SettingsViewModelUpdateListItemClosure(settingsItem))
    }

    fun getLocaleLanguage(index: Int): String {
        // The index points into the settings_languages_codes array; an index outside it throws.
        val locales = resources.getStringArray(R.array.settings_languages_codes)[index]
        // The code "default" means follow the device, so a fixed string is shown instead of a
        // language name.
        return if (locales == "default") {
            resources.getString(R.string.app_lang_device)
        } else {
            // The display name is given in the default locale and only its first character is
            // title-cased, so "español" becomes "Español" while "French" stays the same.
            with(Locale(locales).displayName) {
                if (isNotEmpty()) {
                    first().run {
                        (if (isLowerCase()) titlecase(Locale.getDefault()) else toString()) + substring(
                            1
                        )
                    }
                } else {
                    this
                }
            }
        }
    }

    fun switchEnvironment(newAddress: String, activity: Activity) {
        // The coroutine is tied to viewModelScope, so it is cancelled if the ViewModel is cleared
        // before the reset finishes.
        viewModelScope.launch {
            resetDataOnEnvSwitch(newAddress, activity)
        }
    }

    /**
     * The public getter returns the internal field declared next, which other code in the module
     * may set.
     */
    val getNetworkDone: LiveData<Event<Unit>> get() = _getNetworkDone
    internal val _getNetworkDone = MutableLiveData<Event<Unit>>()

    /**
     * The request, success and error steps each pass this ViewModel to a separate closure object,
     * which does the work for that step.
     */
    fun updateGetNetwork() {
        viewModelScope.task<AppNetwork> {
            request {
                SettingsViewModelUpdateGetNetworkClosure1x1(this@SettingsViewModel)()
            }
            success {
                SettingsViewModelUpdateGetNetworkClosure1x2(this@SettingsViewModel)(it)
            }
            error {
                SettingsViewModelUpdateGetNetworkClosure1x3(this@SettingsViewModel)(it)
            }
        }
    }

    @Suppress("MagicNumber")
    companion object {
        const val PREF_DEMO_MODE = "is_in_demo_mode"
        const val PREF_SERVER_IP = "pref_ipserver_spinner_2"
        const val PREF_TAG_DEBUGGERS_ENABLED = "tag_debuggers_enabled"
        const val SELECT_ENVIRONMENT_SERVER_ID = "select_environment_server"
    }
}
