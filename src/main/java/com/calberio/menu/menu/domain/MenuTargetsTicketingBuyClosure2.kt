/*
 * Gives the ticket purchase entry, which navigates to the buy tickets fragment and carries no
 * analytics tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * E-ticketing shop: buy tickets.
 */
internal object MenuTargetsTicketingBuyClosure2 : () -> MenuTarget {
    /**
     * Selectable takes two drawables, the _off one first and the _on one second, instead of the
     * single Image that most entries use.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Selectable(R.drawable.ic_buy_eticket_off, R.drawable.ic_buy_eticket_on),
        title = StringResource(R.string.buy),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.android.eticketing.ui.buys.BuyTicketsFragment").kotlin),
        tag = null,
    )
}
