/*
 * Comparator that ranks detail info items by the string resource of their title; every unlisted
 * title shares rank 9999, so such titles compare as equal to one another.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.core.R
import com.calberio.model.core.data.serveractionsviews.DetailInfoItem
import kotlin.comparisons.compareValues

// Orders items by title: start address, start date, end date, then everything else
class CommercialBrandItemDetailViewModelClosure<T> : Comparator<DetailInfoItem> {
    override fun compare(o1: DetailInfoItem, o2: DetailInfoItem): Int {
        // Example: a start date item (rank 1) against an unlisted title (9999) gives a negative
        // result from compareValues, so the start date sorts first; two unlisted titles give 0,
        // and a stable sort keeps their input order.
        val first = when(o1.title.stringRes) {
            R.string.maas_booking_start_address_title -> 0
            R.string.start_date -> 1
            R.string.end_date -> 2
            else -> 9999
        }
        val second = when(o2.title.stringRes) {
            R.string.maas_booking_start_address_title -> 0
            R.string.start_date -> 1
            R.string.end_date -> 2
            else -> 9999
        }
        return compareValues(first, second)
    }

}
