/*
 * Home list item for one day of ridesharing journeys. The day alone identifies the row, while a
 * change in the journey list counts as changed content.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

/**
 * One day of the user's active ridesharing week: the day ("yyyy-MM-dd") and its journeys, shown as
 * a pager of trips in the home sheet.
 */
class ActiveWeek(
    val day: String,
    userJourneys: List<UserJourneyRidesharing>,
) : HomeItem() {

    val journeys: List<UserJourneyRidesharing> = userJourneys

    override fun isTheSameAs(newItem: HomeItem): Boolean = newItem is ActiveWeek && day == newItem.day

    /**
     * The journey lists are compared element by element with each journey's equals.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean = newItem is ActiveWeek && day == newItem.day && journeys == newItem.journeys
}
