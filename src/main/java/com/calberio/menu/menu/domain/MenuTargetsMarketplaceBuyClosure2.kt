/*
 * Builds the buy entry, which opens the marketplace catalog fragment, as a MenuTarget returned
 * fresh on every invoke.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

//region Marketplace
internal object MenuTargetsMarketplaceBuyClosure2 : () -> MenuTarget {
    /**
     * The Selectable icon pairs an off drawable with an on drawable, chosen by selection state. No
     * navigation id or event tag is set, and the compiler does not check the fragment name string.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Selectable(
            default = R.drawable.ic_buy_eticket_off,
            selected = R.drawable.ic_buy_eticket_on
        ),
        title = StringResource(R.string.buy),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.marketplace.catalog.ui.MarketplaceCatalogFragment").kotlin),
        tag = null,
    )
}
//endregion
