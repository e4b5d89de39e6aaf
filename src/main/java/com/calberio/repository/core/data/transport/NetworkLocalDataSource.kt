package com.calberio.repository.core.data.transport

import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import androidx.core.content.edit
import com.google.gson.Gson
import com.calberio.log.Timber
import com.calberio.repository.core.R
import com.calberio.repository.core.data.network.AppNetworkResponse
import com.calberio.repository.core.data.network.AppNetworksResponse
import java.nio.charset.Charset

/**
 * Retrieve and store Instant System network for Instant System components
 *
 */
class NetworkLocalDataSource(
    private val resources: Resources,
    private val sharedPreferences: SharedPreferences,
    private val assetManager: AssetManager,
) {

    companion object {

        private const val PREF_NETWORK = "NetworkLocalDataSource.pref_network"
    }

    private val gson by lazy {
        Gson()
    }

    /**
     * @return the network as is from preference or from assets by default
     */
    fun getNetwork(): AppNetworkResponse? =
        loadNetworkFromPreferences() ?: loadNetworkFromAssets()

    /**
     * @return true if the cache is available
     */
    fun hasNetwork(): Boolean {
        // Only a stored string counts, so a blank or unparsable value still reports true here.
        return sharedPreferences.getString(PREF_NETWORK, null) != null
    }

    /**
     * @return the network loaded from the preferences
     */
    private fun loadNetworkFromPreferences(): AppNetworkResponse? {
        // When a forced refresh is configured and not yet done, the stored network is dropped
        if (resources.getBoolean(R.bool.force_refresh_network) && !sharedPreferences.getBoolean(
                "FORCE_REFRESH_DONE",
                false
            )
        ) {
            // Clearing the cache forces the next read to fall back to the assets, and keeps
            // hasNetwork false until saveNetwork stores a fresh value.
            sharedPreferences.edit { putString(PREF_NETWORK, null) }
            return null
        }

        // A missing or blank value returns null so getNetwork falls back to the bundled assets.
        sharedPreferences.getString(PREF_NETWORK, null).let { jsonString ->

            if (jsonString.isNullOrBlank()) {
                return null
            }

            return try {
                Timber.d("Loading network from preferences $jsonString")
                gson.fromJson(jsonString, AppNetworkResponse::class.java)

            } catch (ex: Exception) {
                Timber.w(ex)

                // A corrupt stored value is not removed, so it fails again on every read until
                // saveNetwork or deleteNetwork replaces it.
                null
            }
        }
    }

    /**
     * @return the network loaded from the assets
     */
    private fun loadNetworkFromAssets(): AppNetworkResponse? {
        return try {

            Timber.d("Loading network from assets")

            assetManager.open("json/network.json").use { inputStream ->

                val buffer = ByteArray(inputStream.available())

                // The buffer is sized from available(), and a single read fills it; an empty asset
                // yields zero bytes and therefore null.
                if (inputStream.read(buffer) > 0) {

                    val jsonString = String(buffer, Charset.forName("UTF-8"))

                    // Convert json to objects
                    val responses =
                        gson.fromJson<AppNetworksResponse>(jsonString, AppNetworksResponse::class.java)

                    // The asset holds a list of networks and only the first is used; an empty list
                    // gives null.
                    responses?.networks
                        ?.firstOrNull()
                } else {
                    // No data available
                    null
                }
            }

        } catch (ex: Exception) {
            Timber.w(ex)

            // Any failure, whether a missing file, an I/O error or bad JSON, becomes null so
            // callers see no network.
            null
        }
    }

    /**
     * Stores the network as json into shared preferences.
     * The method blocks the execution.
     */
    fun saveNetwork(networkResponse: AppNetworkResponse) {
        Timber.d("Saving network into preferences")

        // commit = true writes synchronously, so the value is on disk when this returns; avoid
        // calling it on the main thread.
        sharedPreferences.edit(commit = true) {
            putString(PREF_NETWORK, gson.toJson(networkResponse))
        }
    }

    /**
     * Delete the network as json from shared preferences.
     * The method blocks the execution.
     */
    fun deleteNetwork() {
        Timber.d("Delete network from preferences")

        sharedPreferences.edit(commit = true) {
            putString(PREF_NETWORK, null)
        }
    }
}
