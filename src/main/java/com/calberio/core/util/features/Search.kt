package com.calberio.core.util.features

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.calberio.core.R
import com.calberio.core.util.Feature
import com.calberio.core.util.goTo
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.tryFindNavController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.koin.android.ext.android.getDefaultScope

fun NavigationFragment.launchSearch() = CoroutineScope(Dispatchers.Main).launch {

    // The resource flag decides whether the device's last known position is fetched at all; when
    // off, the search starts with no position.
    val currentPosition = when (resources.getBoolean(R.bool.use_current_location_for_search)) {
        true -> {
            val locationClient = getDefaultScope().get<FusedLocationClient>()
            locationClient.getLastKnownPosition()
        }
        else -> null
    }

    val (from, to) = Search.getFromToPoi(requireActivity(), currentPosition)
    // When a current position was found the origin is left out, so only the destination is passed
    // on; without one the chosen origin is kept.
    goTo(this@launchSearch, from.takeUnless { currentPosition != null }, to)
}

/**
 * Place search feature: opens the search screen and suspends until the user picks a place.
 * The search screen hands the places back through [searchListener].
 */
object Search : Feature.FeatureInfo {
    const val KOIN_MODULE = "com.calberio.search.koin.SearchFeatureModule"
    const val SEARCH_FRAGMENT = "com.calberio.search.ui.SearchFragment"

    /** Arguments read by the search screen. */
    const val INTENT_SEARCH_MODE = "intent-search-mode"
    const val INTENT_ORIGIN_POI = "intent-origin-poi"
    const val INTENT_DESTINATION_POI = "intent-destination-poi"

    override val name: String = "search"
    override val preferenceName: String? = null
    override val koinModule: String = KOIN_MODULE

    /**
     * BOTH asks for the destination, then the origin; the other modes ask for one place.
     */
    enum class SearchMode {
        SEARCH,
        SEARCH_AROUNDME,
        ORIGIN,
        DESTINATION,
        BOTH,
        VIA,
        ADD_FAVORITE
    }

    fun interface SearchInterface {
        /**
         * A DESTINATION search gives [destination], BOTH gives both places, and the other modes
         * give the picked place as [origin].
         */
        fun onPoisSelected(origin: Poi?, destination: Poi?)
    }

    /**
     * Holds the pending search; a new search replaces it, so an older pending call stays
     * suspended.
     */
    var searchListener: SearchInterface? = null

    /**
     * The place picked in [searchMode]; [other] is the other end of the trip, which the user may
     * not pick again.
     */
    suspend fun getPoi(context: Context, searchMode: SearchMode = SearchMode.SEARCH, other: Poi? = null): Poi {
        val (origin, destination) = search(
            context,
            searchMode,
            origin = other.takeIf { searchMode == SearchMode.DESTINATION },
            destination = other.takeIf { searchMode == SearchMode.ORIGIN }
        )
        // The screen never reports a search without a place.
        return origin ?: destination!!
    }

    /**
     * Origin and destination of a trip. With a [current] position only the destination is asked
     * for, and the origin is the user's position.
     */
    suspend fun getFromToPoi(context: Context, current: LatLng?): Pair<Poi, Poi> {
        if (current != null) {
            val destination = getPoi(context, SearchMode.DESTINATION)
            return Poi(context.getString(R.string.mypos), type = "MY_POSITION", latLng = current, isCurrentUserPosition = true) to destination
        }
        val (origin, destination) = search(context, SearchMode.BOTH, null, null)
        return origin!! to destination!!
    }

    private suspend fun search(context: Context, searchMode: SearchMode, origin: Poi?, destination: Poi?): Pair<Poi?, Poi?> =
        suspendCancellableCoroutine { cont ->
            searchListener = SearchInterface { pickedOrigin, pickedDestination ->
                searchListener = null
                if (cont.isActive) cont.resumeWith(kotlin.Result.success(pickedOrigin to pickedDestination))
            }
            val activity = context as? FragmentActivity ?: return@suspendCancellableCoroutine
            val args = bundleOf(
                INTENT_SEARCH_MODE to searchMode.name,
                INTENT_ORIGIN_POI to origin,
                INTENT_DESTINATION_POI to destination
            )
            val navController = activity.tryFindNavController()
            if (navController != null) {
                navController.navigateToFeatureFragment(SEARCH_FRAGMENT, args)
            } else {
                // A screen of its own (a form activity) has no navigation: the search shows over
                // its content and leaves through the back stack.
                val fragments = activity.supportFragmentManager
                fragments.beginTransaction()
                    .add(android.R.id.content, fragments.fragmentFactory.instantiate(activity.classLoader, SEARCH_FRAGMENT).apply { arguments = args })
                    .addToBackStack(SEARCH_FRAGMENT)
                    .commit()
            }
        }
}
