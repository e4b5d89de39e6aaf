/*
 * Builds the marketplace wallet entry, which opens the marketplace home fragment, as a function
 * object that returns a new MenuTarget on each call.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

//region Marketplace
internal object MenuTargetsMarketplaceHomeClosure2 : () -> MenuTarget {
    /**
     * It has the same shape as the buy entry but uses its own e-ticket icon pair and title. The
     * navigation id is left unset and the tag is null.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Selectable(
            default = R.drawable.ic_eticket_off,
            selected = R.drawable.ic_eticket_on
        ),
        title = StringResource(R.string.menu_item_marketplace_wallet),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.marketplace.home.ui.MarketplaceHomeFragment").kotlin),
        tag = null,
    )
}
//endregion
