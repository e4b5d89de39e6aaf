/*
 * Builds the invoices menu entry, which navigates to the invoices fragment in the marketplace
 * payment package.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal object MenuTargetsMarketplaceInvoicesClosure2 : () -> MenuTarget {
    /**
     * The icon is a single Image, there is no navigation id, and the tag is null. The fragment is
     * located by a string that the compiler does not verify.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
        title = StringResource(R.string.menu_item_marketplace_invoices),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.marketplace.payment.ui.InvoicesFragment").kotlin),
        tag = null,
    )
}
