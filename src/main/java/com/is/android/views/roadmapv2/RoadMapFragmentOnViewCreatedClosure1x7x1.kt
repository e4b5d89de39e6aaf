/*
 * Alert builder callback that asks whether to reload the trip and offers yes and no buttons.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

import com.calberio.design.tools.AlertBuilder
import com.`is`.android.R

internal class RoadMapFragmentOnViewCreatedClosure1x7x1(private val fragment: RoadMapFragment) :
    (AlertBuilder<out DialogInterface>) -> Unit {

    override fun invoke(it: AlertBuilder<out DialogInterface>) {
        it.setMessageResource(R.string.trip_reload_alert)
        // On yes, the trip parameter is updated first, and only then does navigation pop back.
        it.positiveButton(R.string.yes, onClick = {
            fragment.updateTripParameter()
            fragment.findNavController().popBack()
        })
        // The no button's click handler adds no action of its own.
        it.negativeButton(R.string.no, onClick = {})
    }
}
