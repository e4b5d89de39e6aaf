/*
 * Fills a confirmation alert for a tapped journey. Yes rebuilds the start and end places from the
 * journey's names and positions and starts a route between them. No opens the road map screen for
 * the journey's uuid. The fragment is kept to start the route, to reach a context for the error
 * toast and to navigate.
 */
package com.calberio.homearoundme.ui.home

import android.content.DialogInterface
import android.widget.Toast
import com.calberio.core.util.Feature
import com.calberio.design.tools.AlertBuilder
import com.calberio.homearoundme.R
import com.calberio.model.core.data.place.Poi
import com.`is`.android.views.home.bottomsheet.adapter.Journey
import com.`is`.android.views.roadmapv2.RoadMapFragment

internal class HomeBottomSheetFragmentOnJourneyItemClickClosure2(
    private val modelView: Journey,
    private val fragment: HomeBottomSheetFragment
) : (AlertBuilder<out DialogInterface>) -> Unit {

    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.apply {
            setTitleResource(R.string.disruption_delay_alerting)
            setMessageResource(R.string.trip_reload_alert)
            positiveButton(R.string.yes) {
                // If either position is null, the click handler returns at once and no route
                // starts, so both coordinates must be present.
                val from = Poi(modelView.from, latLng = modelView.fromPosition ?: return@positiveButton)
                val to = Poi(modelView.to, latLng = modelView.toPosition ?: return@positiveButton)
                try {
                    Feature.Route.startRoute(fragment, from, to)
                } catch (e: Exception) {
                    fragment.context?.let {
                        Toast.makeText(it, R.string.error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            negativeButton(R.string.no) {
                fragment.findNavController()
                    .navigate(RoadMapFragment.newInstance(true, modelView.uuid))
            }
        }
    }
}
