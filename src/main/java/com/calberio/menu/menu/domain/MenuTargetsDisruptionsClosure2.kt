/*
 * Describes the disruptions menu entry, with a two-state icon, navigation to a traffic tab
 * fragment found by class name, and an event tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

/**
 * represents the data resource for disruptions menu item.
 */
internal object MenuTargetsDisruptionsClosure2 : () -> MenuTarget {
    /**
     * Unlike the other entries in these files, it also sets a navigation id,
     * R.id.navigation_disruptions, next to the fragment navigation. The tag comes from
     * Events.TRAFFIC_BURGER.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        navigationId = R.id.navigation_disruptions,
        imageResId = ImageResource.Selectable(
            default = R.drawable.ic_disruptions_off,
            selected = R.drawable.ic_disruptions_on
        ),
        title = StringResource(R.string.menu_item_disruption),
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.is.android.views.disruptions.GeneralNetworkTrafficTabFragment").kotlin),
        action = MenuTarget.Action.NAVIGATE,
        tag = Events.TRAFFIC_BURGER.value
    )
}
