/*
 * Supplies the menu entry for the ticketing use screen. It differs from the subnetwork entry only
 * in the fragment class it targets, and keeps the same icons, title and TICKETING_BOTTOM tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

/**
 * Representation for ticketing use screen.
 */
internal object MenuTargetsTicketingUseClosure2 : () -> MenuTarget {
    /**
     * Builds a new MenuTarget on every invocation and looks up the portfolio container fragment
     * class by name each time.
     */
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Selectable(R.drawable.ic_eticket_off, R.drawable.ic_eticket_on),
        title = StringResource(R.string.menu_item_etickets),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.android.eticketing.ui.home.PortfolioContainerFragment").kotlin),
        tag = Events.TICKETING_BOTTOM.value,
    )
}
