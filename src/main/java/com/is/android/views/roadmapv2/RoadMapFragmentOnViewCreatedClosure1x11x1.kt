/*
 * Alert builder callback that fills a generic error alert with a single OK button.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

import com.calberio.design.tools.AlertBuilder
import com.`is`.android.R

internal class RoadMapFragmentOnViewCreatedClosure1x11x1(private val fragment: RoadMapFragment) :
    (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(it: AlertBuilder<out DialogInterface>) {
        // The message is resolved through the fragment's context, so the fragment must be
        // attached; requireContext throws otherwise.
        it.setMessage(fragment.requireContext().getString(R.string.error_generic))
        // The OK button's click handler does nothing extra.
        it.positiveButton(android.R.string.ok, onClick = {})
    }
}
