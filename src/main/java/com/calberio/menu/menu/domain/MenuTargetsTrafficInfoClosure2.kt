/*
 * Supplies the traffic information bottom-bar entry, with a fragment resolved by class name and
 * the TRAFIC_BOTTOM event value as its tag. It is the only entry among these files that also sets
 * navigationId.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

/**
 * Representation for traffic info screens
 */
internal object MenuTargetsTrafficInfoClosure2 : () -> MenuTarget {
    /**
     * Each call builds a new MenuTarget. navigationId points at R.id.navigation_disruptions, while
     * the fragment class comes from the name string.
     */
    override fun invoke() = MenuTarget(
        navigationId = R.id.navigation_disruptions,
        imageResId = ImageResource.Selectable(R.drawable.ic_disruptions_off, R.drawable.ic_disruptions_on),
        title = StringResource(R.string.bottom_bar_item_info_traffic),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.is.android.views.disruptions.GeneralNetworkTrafficTabFragment").kotlin),
        tag = Events.TRAFIC_BOTTOM.value,
    )
}
