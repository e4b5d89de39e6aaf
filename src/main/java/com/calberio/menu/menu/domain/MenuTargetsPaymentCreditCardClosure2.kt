/*
 * Gives the payment card menu entry: every invoke builds a new MenuTarget that navigates to a
 * fragment looked up by its name.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * The user's payment card: add or replace it.
 */
internal object MenuTargetsPaymentCreditCardClosure2 : () -> MenuTarget {
    /**
     * The fragment is named by a plain string that the compiler never checks, so moving the class
     * means updating this name.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_ticket),
        title = StringResource(R.string.menu_item_payment_credit_card),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.payment.ui.creditcard.AddCreditCardFragment").kotlin),
        tag = null,
    )
}
