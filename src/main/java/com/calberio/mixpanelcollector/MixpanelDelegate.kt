/*
 * Sends analytics events to one or more Mixpanel projects, identified by tokens, while honouring
 * the user's tracking consent. Construction reads the stored consent, creates and identifies the
 * default instance, and starts filling a shared user-properties map from the locale and, if
 * enabled, the signed-in user. Extra tokens can be added or dropped later, but the default token
 * is kept. Each track call turns the tags into JSON and, for every token, pushes a profile
 * snapshot and then the event. Consent is kept in trackingAllowed and persisted in prefs by optIn
 * and optOut.
 */
package com.calberio.mixpanelcollector

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.location.LocationManager
import android.util.Log
import androidx.core.content.edit
import androidx.core.os.ConfigurationCompat
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.util.hasFeature
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.log.Timber
import com.calberio.mixpanelcollector.tags.MixpanelUserProperties
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.DefaultSDKTagDelegate
import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.tags.ISTag
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class MixpanelDelegate(
    private val token: String,
    private val defaultSDKTagDelegate: DefaultSDKTagDelegate,
    private val context: Context,
    private val getUser: GetUserUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val prefs: SharedPreferences
) : SDKTagDelegate {

    /**
     * Single reads and writes are locked by the wrapper, but iterating needs an explicit lock on
     * the map, as userPropertiesToJson does.
     */
    private val userProperties: MutableMap<String, Any?> = Collections.synchronizedMap(mutableMapOf())
    /**
     * After init the default token is the first entry; registerAdditionalInstance keeps entries
     * unique and removeAdditionalInstances never drops the default.
     */
    private val tokens = mutableListOf<String>()
    /**
     * Gates track and is the opt-out default for any instance created later.
     */
    private var trackingAllowed = true

    /**
     * Holds only the default instance; it is used just for getDeviceId.
     */
    private val mixPanelInstance: MixpanelAPI?

    init {
        // A blank token such as "" or "  " fails before any Mixpanel instance is created.
        if (token.isBlank()) {
            throw IllegalStateException("Do not initialize Mixpanel Delegate if you don't have any token.")
        }
        // The two keys go to defaultSDKTagDelegate, and its answer becomes trackingAllowed as is.
        trackingAllowed = hasUserChosenOptIn(DID_MIXPANEL_EXPLICITLY_ACCEPT_OR_DENY, MIXPANEL_OPT_OUT)
        // The instance starts opted out by default when tracking isn't allowed
        val instance = MixpanelAPI.getInstance(context, token, !trackingAllowed, false)
        mixPanelInstance = instance
        // Identifying with the instance's own distinct id ties later people updates to this
        // device's profile.
        instance.people.identify(instance.distinctId)
        // The user lookup runs asynchronously, so the name and email may arrive after the language
        // entries below.
        setUserProperties()
        setUserLanguageProperties()
        tokens.add(token)
        Timber.d("Registered the default mixpanel instance with key $token: $instance")
    }

    override fun hasUserChosenPrivacy() = context.hasFeature(PrivacyPolicy)

    /**
     * The flag changes first so track resumes at once; the stored false is what init later reads
     * through MIXPANEL_OPT_OUT.
     */
    override fun optIn() {
        trackingAllowed = true
        tokens.forEach { MixpanelAPI.getInstance(context, it, false).optInTracking() }
        prefs.edit { putBoolean(MIXPANEL_OPT_OUT, false) }
    }

    /**
     * Mirrors optIn: every registered token is opted out and true is stored for the next start.
     */
    override fun optOut() {
        trackingAllowed = false
        tokens.forEach { MixpanelAPI.getInstance(context, it, false).optOutTracking() }
        prefs.edit { putBoolean(MIXPANEL_OPT_OUT, true) }
    }

    override fun isOptedOut(): Boolean = !trackingAllowed

    /**
     * Blank keys and already known keys, the default included, are ignored. A new instance starts
     * opted out when tracking is currently disallowed.
     */
    override fun registerAdditionalInstance(key: String) {
        Timber.d("attempting to register an additional mixpanel instance")
        if (key.isBlank()) return
        if (tokens.contains(key)) {
            Timber.d("Instance already registered, skipping")
            return
        }

        val newInstance = MixpanelAPI.getInstance(context, key, !trackingAllowed, false)
        newInstance.people.identify(newInstance.getDistinctId())
        tokens.add(key)
    }

    /**
     * Only the token list shrinks; the removed instances simply stop receiving track and identify
     * calls.
     */
    override fun removeAdditionalInstances() {
        Timber.d("clearing all additional mixpanel instances")
        tokens.removeAll { it != token }
    }

    private fun setUserLanguageProperties() {
        val appLocale = Locale.getDefault()
        // Takes the first system locale; the !! throws if there is none.
        val mobileLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!
        // Language codes are uppercased, so "fr" is stored as "FR".
        userProperties[MixpanelUserProperties.APPLANGUAGE.value] = appLocale.language.uppercase(Locale.getDefault())
        userProperties[MixpanelUserProperties.MOBILELANGUAGE.value] = mobileLocale.language.uppercase(Locale.getDefault())
    }

    private fun setUserProperties() {
        // When the resource flag is false, personal fields are never written to the map.
        if (context.resources.getBoolean(R.bool.export_personal_user_properties)) {
            // The collection runs on the io dispatcher while track may read userProperties from
            // another thread; access to the map is synchronized.
            CoroutineScope(dispatcherProvider.io).launch {
                // Null users are skipped and each new user overwrites the fields. Phone is written
                // only when present, so an older phone value stays if a later user has none.
                getUser().filterNotNull().collect { user ->
                    userProperties[MixpanelUserProperties.EMAIL.value] = user.email
                    userProperties[MixpanelUserProperties.FIRSTNAME.value] = user.firstName
                    userProperties[MixpanelUserProperties.LASTNAME.value] = user.lastName
                    user.phone?.let {
                        userProperties[MixpanelUserProperties.PHONE.value] = it
                    }
                }
            }
        }
    }

    /**
     * A tag whose value JSONObject rejects is skipped alone. For each token the profile is
     * refreshed before the event is sent, so the profile matches the current properties.
     */
    override fun track(event: String, type: String?, tags: List<ISTag<*>>) {
        if (!trackingAllowed) return
        val json = JSONObject()
        tags.forEach {
            try {
                json.put(it.key, it.value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        tokens.forEach {
            Timber.d("Tracking event $event on key $it")
            val mixpanel = MixpanelAPI.getInstance(context, it, false)
            mixpanel.identifyPeople()
            mixpanel.track(event, json)
        }
    }

    override fun getCustomParams(withInterval: Boolean): List<ISTag<*>> {
        Log.w("Tagging", "MixpanelDelegate shouldn't use getCustomParams")
        return emptyList()
    }

    override fun getMode(mapped: String?): String? {
        Log.w("Tagging", "MixpanelDelegate shouldn't use getMode")
        return null
    }

    /**
     * Merges into the map, replacing equal keys; existing keys are never removed.
     */
    override fun updateUserProperties(value: Map<String, Any?>) {
        value.forEach {
            userProperties[it.key] = it.value
        }
    }

    fun setFavoriteProperties(hasHome: Boolean, hasWork: Boolean, nbFav: Int) {
        userProperties[MixpanelUserProperties.HAS_WORK.value] = hasWork
        userProperties[MixpanelUserProperties.HAS_HOME.value] = hasHome
        userProperties[MixpanelUserProperties.HAS_NB_FAV.value] = nbFav
    }

    fun identifyPeople() {
        tokens.forEach {
            val mixpanel = MixpanelAPI.getInstance(context, it, false)
            mixpanel.identifyPeople()
        }
    }

    /**
     * Pushes a full snapshot of the map each time rather than only the changed entries.
     */
    fun MixpanelAPI.identifyPeople() {
        people?.identify(distinctId)
        people?.set(userPropertiesToJson())
    }

    fun setFavoriteJourneys(hasFavoriteJourney: Boolean) {
        userProperties[MixpanelUserProperties.HAS_TRAJET.value] = hasFavoriteJourney
    }

    /**
     * Returns the shared map itself, so callers see later updates.
     */
    override fun getUserProperties(): Map<String, Any?> = this.userProperties

    override fun getDeviceId(): String? = mixPanelInstance?.distinctId

    /**
     * The fixed keys go in first, so a user property with the same name replaces them. Any
     * JSONException yields an empty object rather than a partial one.
     */
    private fun userPropertiesToJson(): JSONObject {
        val json = JSONObject()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        try {
            json.put("hasGeoloc", isProviderEnabled)
            json.put("isAndroid", true)
            synchronized(userProperties) {
                userProperties.forEach {
                    json.put(it.key, it.value)
                }
            }
        } catch (e: JSONException) {
            Timber.d(e)
            return JSONObject()
        }
        return json
    }

    override fun hasUserChosenOptIn(explicitAnswerKey: String, optOutKey: String): Boolean {
        return defaultSDKTagDelegate.hasUserChosenOptIn(explicitAnswerKey, optOutKey)
    }

    override fun initDebug(context: Context, enable: Boolean) {
        defaultSDKTagDelegate.initDebug(context, enable)
    }

    /**
     * Preference keys for the explicit answer and the stored opt-out flag.
     */
    private companion object {
        const val DID_MIXPANEL_EXPLICITLY_ACCEPT_OR_DENY =
            "com.calberio.tracking.tagManager.didMixpanelExplicitlyAcceptOrDeny"
        const val MIXPANEL_OPT_OUT = "com.calberio.tracking.tagManager.mixpanelOptedOut"
    }
}
