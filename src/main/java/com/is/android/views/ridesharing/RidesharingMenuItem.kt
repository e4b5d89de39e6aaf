/*
 * Defines the fixed ridesharing menu entries as lazily built RidesharingItem singletons, each
 * opening a fragment through SWITCH_FRAGMENT.
 */
package com.`is`.android.views.ridesharing

import com.calberio.core.util.getFragmentWithName
import com.`is`.android.R
import com.`is`.android.data.ridesharing.RidesharingItem
import com.`is`.android.views.userjourneys.UserJourneysTabFragment

@Suppress("TooManyFunctions")
object RidesharingMenuItem {

    /**
     * Fragment class names looked up through getFragmentWithName when the items using them are
     * first read.
     */
    private const val ridesharingFragment = "com.calberio.ridesharing.ui.ads.CreateAdMenuFragment"
    private const val notificationsFragment = "com.is.android.views.notification.NotificationFragment"

    /**
     * Built once on first access; later reads return the same instance, so a field set on it is
     * seen by every reader.
     */
    val trips: RidesharingItem by lazy {
        RidesharingItem(
            titleRes = R.string.home_favorites_journeys,
            imgRes = R.drawable.ic_my_rides_24dp,
            fragmentClass = UserJourneysTabFragment::class,
            action = RidesharingItem.Action.SWITCH_FRAGMENT
        )
    }

    val routePropose: RidesharingItem by lazy {
        RidesharingItem(
            titleRes = R.string.nav_create_ad,
            imgRes = R.drawable.ic_add_offer_24dp,
            fragmentClass = getFragmentWithName(ridesharingFragment).kotlin,
            action = RidesharingItem.Action.SWITCH_FRAGMENT
        )
    }

    /**
     * Shown only when the network has the ENABLE_COMMUNITIES option.
     */
    val events: RidesharingItem by lazy {
        RidesharingItem(
            titleRes = R.string.menu_events,
            imgRes = R.drawable.ic_event_ridesharing_24dp,
            fragmentClass = getFragmentWithName(ridesharingFragment).kotlin,
            action = RidesharingItem.Action.SWITCH_FRAGMENT
        )
    }

    /**
     * RidesharingFragment overwrites notificationCount on this shared instance before each rebuild
     * of its rows.
     */
    val notifications: RidesharingItem by lazy {
        RidesharingItem(
            titleRes = R.string.notifications_title,
            imgRes = R.drawable.ic_notif_ridesharing_24dp,
            fragmentClass = getFragmentWithName(notificationsFragment).kotlin,
            action = RidesharingItem.Action.SWITCH_FRAGMENT
        )
    }
}
