/*
 * Describes the expense list menu entry, with a two-state icon and navigation to an expense list
 * fragment found by class name.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * represents the target of the expense list menu item.
 */
internal object MenuTargetsExpenseListClosure2 : () -> MenuTarget {
    /**
     * The arguments are named, so listing action before fragmentNavigation changes nothing.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Selectable(
            default = R.drawable.ic_expenses_off,
            selected = R.drawable.ic_expenses_on
        ),
        title = StringResource(R.string.nav_maas_pro_expenses),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName(EXPENSE_LIST_FRAGMENT).kotlin),
        tag = null
    )

    /**
     * The class name is kept as a compile-time constant, but the compiler does not check that a
     * class by this name exists.
     */
    private const val EXPENSE_LIST_FRAGMENT = "com.calberio.maaspro.expenselist.ui.ExpenseListFragment"
}
