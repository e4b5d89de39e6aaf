/*
 * Describes the bookings menu entry, which navigates to a bookings fragment found by class name
 * and carries an event tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

/**
 * represents the data specific to the bookings menu item.
 *
 * It includes its label and icon ids.
 */
internal object MenuTargetsBookingsClosure2 : () -> MenuTarget {
    /**
     * Selectable gives two drawables, one for the default state and one for the selected state.
     * The tag is the value of Events.BOOK_BOTTOM rather than null.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Selectable(
            default = R.drawable.ic_booking_off,
            selected = R.drawable.ic_booking_on
        ),
        title = StringResource(R.string.maas_bookings_title),
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.maas.booking.ui.BookingsFragment").kotlin),
        action = MenuTarget.Action.NAVIGATE,
        tag = Events.BOOK_BOTTOM.value
    )
}
