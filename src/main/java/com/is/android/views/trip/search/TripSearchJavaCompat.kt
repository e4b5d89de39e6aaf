/*
 * The JVM name fixes the class Java code calls, as `TripSearchJavaCompatKt.launchSearch`.
 */
@file:JvmName("TripSearchJavaCompatKt")

package com.`is`.android.views.trip.search

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.features.Search
import com.calberio.model.core.data.place.Poi
import kotlinx.coroutines.launch

/**
 * The place search for Java screens: Search.getPoi suspends until a place is picked, then the
 * place goes to onPoiSelected, in the activity's lifecycle.
 */
fun launchSearch(activity: FragmentActivity, onPoiSelected: (Poi) -> Unit, mode: Search.SearchMode) {
    // `lifecycleScope` cancels the coroutine when the activity is destroyed, so `onPoiSelected` is
    // never called after that.
    activity.lifecycleScope.launch {
        onPoiSelected(Search.getPoi(activity, mode))
    }
}
