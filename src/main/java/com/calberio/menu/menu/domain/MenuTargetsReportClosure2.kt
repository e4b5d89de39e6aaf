/*
 * Gives the report entry, which opens an activity rather than a fragment and expects a result back
 * under a fixed request code.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getActivityWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

/**
 * Report by scanning a code: the scan activity answers MenuFragment with request code 3001.
 */
internal object MenuTargetsReportClosure2 : () -> MenuTarget {
    /**
     * The code that handles the result must match on the same 3001, and the activity class is
     * looked up by a string name that the compiler does not check.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_report),
        title = StringResource(R.string.menu_item_report),
        action = MenuTarget.Action.NAVIGATE,
        activityNavigation = MenuTarget.ActivityNavigation(
            getActivityWithName("com.calberio.feature.barcode.BarcodeScanningActivity").kotlin,
            requestCode = 3001
        ),
        tag = Events.MENU_REPORT.value,
    )
}
