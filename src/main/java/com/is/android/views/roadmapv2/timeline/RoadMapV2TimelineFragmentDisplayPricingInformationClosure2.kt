/*
 * Fills an alert from a PricingInformation with its title and description, a close button that
 * does nothing extra, and a positive button that opens the link's URL through the fragment when
 * both a label and a URL exist.
 */
package com.`is`.android.views.roadmapv2.timeline

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import com.calberio.design.tools.AlertBuilder
import com.calberio.instantbase.model.trip.results.PricingInformation
import com.`is`.android.R

internal class RoadMapV2TimelineFragmentDisplayPricingInformationClosure2(private val information: PricingInformation, private val fragment: RoadMapV2TimelineFragment): (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.apply {
            // Title and description must be non-null, or the !! throws a NullPointerException
            // while the alert is built.
            setTitle(information.title!!)
            setMessage(information.description!!)
            negativeButton(R.string.close) {
                //nothing to do
            }
            val label = information.link?.label
            val url = information.link?.url
            if (label != null && url != null) {
                positiveButton(label) {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
    }
}
