/*
 * Supplies the bottom-bar entry for the user's trips, which opens the user journeys tab fragment.
 * Unlike the ticketing and traffic entries, it passes a null tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Representation for user trips
 */
internal object MenuTargetsTripsClosure2 : () -> MenuTarget {
    /**
     * The fragment class is looked up by its name string on each call, so the compiler does not
     * check that it exists.
     */
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Selectable(R.drawable.ic_trips, R.drawable.ic_trips_on),
        title = StringResource(R.string.bottom_bar_item_trips),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.is.android.views.userjourneys.UserJourneysTabFragment").kotlin),
        tag = null,
    )
}
