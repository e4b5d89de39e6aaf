/*
 * Builds a notifications entry that is identical to the regular notifications target except that
 * it passes no navigation id.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

//region RidesharingNotifications
internal object MenuTargetsNotificationsLegacyClosure2 : () -> MenuTarget {
    /**
     * The icon pair, title, fragment name and NOTIF_BOTTOM tag duplicate the regular notifications
     * target, so a change to one does not reach the other. Leaving out navigationId is the only
     * difference.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Selectable(
            default = R.drawable.ic_alert_off,
            selected = R.drawable.ic_alert_on
        ),
        title = StringResource(R.string.bottom_bar_item_notifications_title),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.is.android.views.notification.NotificationFragment").kotlin),
        tag = Events.NOTIF_BOTTOM.value,
    )
}
//endregion
