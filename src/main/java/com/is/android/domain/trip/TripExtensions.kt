/*
 * Turns trip search criterion codes and journey partner ids into display resources read through
 * the application context.
 */
package com.`is`.android.domain.trip

import com.calberio.instantbase.model.trip.TripJourneyPartner
import com.`is`.android.ISApp
import com.`is`.android.R

/**
 * Several codes share a label: FASTEST, FASTEST_2 and BIKE_FASTER all give the fastest text. Null
 * or unknown codes yield an empty string.
 */
fun getCriteriaToDisplay(criteria: String?): String {
    return with(ISApp.appContext.resources) {
        when (criteria) {
            "NEAREST" -> getString(R.string.criterion_nearest)
            "BIKE_FASTER" -> getString(R.string.criterion_fastest)
            "BIKE_SAFER" -> getString(R.string.criterion_bike_safest)
            "FASTEST_2" -> getString(R.string.criterion_fastest)
            "PEDESTRIAN" -> getString(R.string.criterion_pedestrian)
            "FASTEST" -> getString(R.string.criterion_fastest)
            "BIKE_RECOMMENDED" -> getString(R.string.criterion_bike_recommended)
            "CORRESPONDENCE" -> getString(R.string.criterion_correspondence)
            "ALTERNATE" -> getString(R.string.criterion_alternate)
            "WALKING" -> getString(R.string.criterion_walking)
            "MORE_WALKING" -> getString(R.string.criterion_more_walking)
            else -> ""
        }
    }
}

/**
 * Partner ids are compared ignoring case, so "Qucit" matches; unmatched ids return 0, meaning no
 * logo.
 */
inline fun TripJourneyPartner.getPartnerDrawableRes() = when {
    id.equals("nornetor",true) -> R.drawable.ic_logo_nornetor
    id.equals("qucit",true) -> R.drawable.ic_logo_qucit
    else -> 0
}
