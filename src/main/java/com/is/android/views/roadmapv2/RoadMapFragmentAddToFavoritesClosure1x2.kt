/*
 * Dialog callback that asks the fragment's view model to schedule a reminder for the favorite
 * journey.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

internal class RoadMapFragmentAddToFavoritesClosure1x2(private val fragment: RoadMapFragment) :
    (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        // The delay works out as 10 * 60 * 1000 = 600000 ms, which is ten minutes.
        fragment.viewModel.scheduleReminderForFavoriteJourney(10 * 60 * 1000L)
    }
}
