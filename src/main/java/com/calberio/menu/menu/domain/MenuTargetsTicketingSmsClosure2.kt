/*
 * Builds the bottom-bar entry that opens the SMS ticketing home screen. The object is a singleton
 * of type () -> MenuTarget, so callers get the entry by invoking it.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

/**
 * Representation for ticketing sms screen.
 */
internal object MenuTargetsTicketingSmsClosure2 : () -> MenuTarget {
    /**
     * Each call builds a new MenuTarget and resolves the fragment class again from its name
     * string. A renamed fragment is therefore not caught at compile time.
     */
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Selectable(R.drawable.ic_eticket_off, R.drawable.ic_eticket_on),
        title = StringResource(R.string.bottom_bar_sms_ticket),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.eticketingsms.ui.home.EticketingSmsHomeFragment").kotlin),
        tag = Events.TICKETING_BOTTOM.value,
    )
}
