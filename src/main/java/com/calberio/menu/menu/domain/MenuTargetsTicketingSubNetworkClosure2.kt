/*
 * Supplies the menu entry that opens the ticketing subnetwork choice screen, as a singleton
 * callable that returns a MenuTarget. It uses the same icon pair and tag as the other ticketing
 * entries, but not the SMS title.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

/**
 * Representation for choose subnetwork screen for ticketing.
 */
internal object MenuTargetsTicketingSubNetworkClosure2 : () -> MenuTarget {
    /**
     * The fragment is referenced only by its fully qualified name string, turned into a KClass
     * with .kotlin. Renaming that class breaks this entry only at runtime.
     */
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Selectable(R.drawable.ic_eticket_off, R.drawable.ic_eticket_on),
        title = StringResource(R.string.menu_item_etickets),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.android.eticketing.ui.subnetwork.EticketingSubNetworkFragment").kotlin),
        tag = Events.TICKETING_BOTTOM.value,
    )
}
