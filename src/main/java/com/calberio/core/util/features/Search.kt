package com.calberio.core.util.features

import com.calberio.core.R
import com.calberio.core.util.goTo
import com.calberio.core.util.location.FusedLocationClient
import com.ncapdevi.fragnav.NavigationFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
