/*
 * Starts route search navigation between places of interest. Each entry point launches a
 * coroutine, shows a toast and stops when the Route feature is absent, fills in any missing end of
 * the trip, and then passes both ends to Feature.Route.startRoute. The origin comes from the
 * caller, from the device position, or from a search screen when no position is available. In
 * goFrom the destination always comes from a search screen.
 */
package com.calberio.core.util

import android.content.Context
import android.widget.Toast
import com.calberio.core.R
import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase
import com.calberio.core.util.features.Search
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

fun Context.goTo(
    from: Poi? = null,
    to: Poi,
    navController: NavController,
    scope: CoroutineScope,
    client: FusedLocationClient,
    navigator: NavigateToTripSearchFragmentUseCase = NavigateToTripSearchFragmentUseCase()
) {
    scope.launch {

        if (!this@goTo.hasFeature(Feature.Route)) {
            Toast.makeText(this@goTo, "App missing search feature", Toast.LENGTH_SHORT).show()
            return@launch
        }

        // If no origin can be found, the coroutine ends without starting a route.
        val fromPoi = from ?: this@goTo.getUserLocation(to, client) ?: return@launch

        Feature.Route.startRoute(navigator, navController, fromPoi, to)
    }
}

/**
 * Supplies the fragment's nav controller and a scope on the main dispatcher, and gets the location
 * client and navigator from Koin.
 */
fun NavigationFragment.goTo(from: Poi? = null, to: Poi) {
    requireContext().goTo(
        from,
        to,
        findNavController(),
        CoroutineScope(get<CoroutinesDispatcherProvider>().main),
        get(),
        get()
    )
}

/**
 * Same as [NavigationFragment.goTo], for the callers that pass the fragment as the first argument.
 */
@JvmName("goToFrom")
fun goTo(fragment: NavigationFragment, orig: Poi?, dest: Poi) = fragment.goTo(orig, dest)

fun Context.goFrom(
    from: Poi,
    scope: CoroutineScope,
    navController: NavController,
    navigator: NavigateToTripSearchFragmentUseCase = NavigateToTripSearchFragmentUseCase()
) {
    scope.launch {

        if (!this@goFrom.hasFeature(Feature.Route)) {
            Toast.makeText(this@goFrom, "App missing search feature", Toast.LENGTH_SHORT).show()
            return@launch
        }

        val poi = Search.getPoi(this@goFrom, Search.SearchMode.DESTINATION)

        Feature.Route.startRoute(navigator, navController, from, poi)
    }
}

suspend fun Context.getUserLocation(
    to: Poi?,
    client: FusedLocationClient
): Poi? {
    val location = client.requestPositionNoOlderThan(30000L, 5000L)
    // A null location leads to the origin search screen, with the destination passed along. When
    // search is unavailable, it shows an error toast and returns null instead.
    return if (location != null) {
        // Wraps the position as a POI of type MY_POSITION so it can stand in for a chosen origin.
        Poi(
            getString(R.string.mypos),
            type = "MY_POSITION",
            latLng = LatLng(location.latitude, location.longitude)
        )
    } else {
        if (!hasFeature(Search)) {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show()
            null
        } else {
            Search.getPoi(this, Search.SearchMode.ORIGIN, to)
        }
    }
}
