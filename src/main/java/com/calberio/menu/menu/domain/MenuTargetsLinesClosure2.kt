/*
 * Builds the lines bottom-bar entry, which opens the schedules tab fragment and is tagged with the
 * HOUR_BOTTOM event.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

//region Lines
internal object MenuTargetsLinesClosure2 : () -> MenuTarget {
    /**
     * Unlike Home and Notifications, this entry passes no navigation id, and its icon is a single
     * Image rather than an on/off pair. The compiler does not check the fragment name string.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_bottom_lines),
        title = StringResource(R.string.bottom_bar_item_lines),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.is.android.views.schedules.SchedulesTabFragment").kotlin),
        tag = Events.HOUR_BOTTOM.value,
    )
}
//endregion
