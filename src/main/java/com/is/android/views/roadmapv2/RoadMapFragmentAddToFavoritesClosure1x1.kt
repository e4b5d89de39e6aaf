/*
 * Dialog callback that asks the fragment's view model for a calendar intent and starts it; when
 * the view model returns null, nothing is started.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

internal class RoadMapFragmentAddToFavoritesClosure1x1(private val fragment: RoadMapFragment) :
    (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        fragment.viewModel.getCalendarIntent(fragment.requireContext())?.run {
            fragment.startActivity(this)
        }
    }
}
