/*
 * Builds the notifications bottom-bar entry, which navigates to the notification fragment under
 * navigation_notification and carries the NOTIF_BOTTOM event tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

//region Notifications
internal object MenuTargetsNotificationsClosure2 : () -> MenuTarget {
    /**
     * The icon switches between the alert off and alert on drawables by selection state, and the
     * fragment is named by a string the compiler does not check. A separate legacy target repeats
     * everything here except the navigation id, so a change to the title, icon, fragment or tag
     * may be needed in both.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        navigationId = R.id.navigation_notification,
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
