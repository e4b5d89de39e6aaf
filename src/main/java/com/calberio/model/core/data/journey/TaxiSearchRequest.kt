/*
 * Taxi search input: wrapped origin and destination Poi, provider and quote ids, a date string and
 * an action.
 */
package com.calberio.model.core.data.journey

import com.calberio.model.core.data.place.Poi

data class TaxiSearchRequest(
    val from: From,
    val to: To,
    val providerId: String,
    val quoteId: String,
    val startDate: String,
    val action: Action
) {
    /**
     * From and To hold poi as var, so it can be replaced after construction.
     */
    data class From(
        var poi: Poi
    )

    data class To(
        var poi: Poi
    )

    data class Action(
        val elementTypeAction: String,
        val enabledAction: Boolean,
        val labelKeyAction: String
    )
}
