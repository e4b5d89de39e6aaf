/*
 * Holds in-memory layout and card caches as state flows, and reads and writes journey options as
 * JSON. setLayout records the layout's lastUpdate alongside the cached value, so lastLayoutUpdate
 * matches the most recently set layout. Journey options come from shared preferences first and
 * fall back to a bundled asset file. Both sources are parsed with Gson into a list.
 */
package com.calberio.repository.core.layouts.data

import android.content.SharedPreferences
import android.content.res.AssetManager
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.webservice.core.data.route.options.JourneyOptionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import java.nio.charset.Charset

class LayoutsLocalDataSource(
    private val gson: Gson,
    private val assetManager: AssetManager,
    private val sharedPreferences: SharedPreferences
) {
    companion object {
        private const val PREF_JOURNEY_MODES = "LocalTripOptionsDataSource.pref_trip_options"
    }

    //caches
    var lastLayoutUpdate: String? = null
    /**
     * This starts as null, so collectors of layout see null until setLayout is first called.
     */
    private var _layoutCache = MutableStateFlow<LayoutItems?>(null)
    val layout: Flow<LayoutItems?>
        get() = _layoutCache
    private val cardCache = MutableStateFlow<Map<String, RocketItem.BaseCard?>>(emptyMap())

    fun setLayout(layout: LayoutItems){
        lastLayoutUpdate = layout.lastUpdate
        _layoutCache.value = layout
    }

    /**
     * Each returned flow emits again whenever updateCardSet replaces the whole map. A key missing
     * from the map yields null, the same as a key mapped to null.
     */
    fun getCard(key: String) : Flow<RocketItem.BaseCard?> {
        return cardCache.map { map -> map[key] }
    }

    fun updateCardSet(values : Map<String, RocketItem.BaseCard?>){
        cardCache.value = values
    }

    fun getJourneyOptions(): List<JourneyOptionResponse>? {
        return loadJourneyOptionsFromPreferences()
            ?: loadJourneyOptionsFromAssets()

    }

    @Suppress("SwallowedException")
    private fun loadJourneyOptionsFromAssets(): List<JourneyOptionResponse>? {
        return try {
            Timber.d("Load route options from assets")
            // The asset is read in a single read sized by available(). A read of zero or fewer
            // bytes makes jsonData null, and the method then returns null.
            val jsonData: String = assetManager.open("json/route_options.json").use { inputStream ->
                ByteArray(inputStream.available()).let { buffer ->
                    when (inputStream.read(buffer) > 0) {
                        true -> String(buffer, Charset.forName("UTF-8"))
                        else -> null
                    }
                }
            } ?: return null
            getList(jsonData, JourneyOptionResponse::class.java)
        } catch (exception: Exception) {
            null
        }
    }

    @Suppress("SwallowedException")
    private fun loadJourneyOptionsFromPreferences(): List<JourneyOptionResponse>? {
        val previouslySavedJsonData = sharedPreferences.getString(PREF_JOURNEY_MODES, null)
        // A missing, empty or blank stored string skips parsing, so getJourneyOptions uses the
        // asset fallback.
        if (previouslySavedJsonData.isNullOrBlank()) {
            return null
        }
        return try {
            Timber.d("Loading journey options from preferences  ")
            getList(previouslySavedJsonData, JourneyOptionResponse::class.java)
        } catch (ignore: Exception) {
            Timber.w(ignore)
            null
        }
    }

    fun saveJourneyPreferences(journeyOptionsList: List<JourneyOptionResponse>) {
        // With commit = true the write is synchronous, so the value is on disk before this
        // returns.
        sharedPreferences.edit(commit = true) {
            putString(PREF_JOURNEY_MODES, gson.toJson(journeyOptionsList))
        }
    }

    private fun <T> getList(jsonArray: String, clazz: Class<T>): List<T> {
        val typeOfT = TypeToken.getParameterized(List::class.java, clazz).type
        return gson.fromJson(jsonArray, typeOfT)
    }
}
