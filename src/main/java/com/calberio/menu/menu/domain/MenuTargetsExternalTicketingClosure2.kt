/*
 * Describes the e-ticket menu entry, which navigates to an external ticketing fragment found by
 * class name.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

internal object MenuTargetsExternalTicketingClosure2 : () -> MenuTarget {
    /**
     * The icon switches between the off and on drawables with selection, and the tag carries the
     * Events.TICKETING_BOTTOM value. The fragment class is looked up again on every call.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Selectable(
            default = R.drawable.ic_eticket_off,
            selected = R.drawable.ic_eticket_on
        ),
        title = StringResource(R.string.menu_item_etickets),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.mticket.externalticketing.view.ExternalTicketingFragment").kotlin),
        tag = Events.TICKETING_BOTTOM.value
    )
}
