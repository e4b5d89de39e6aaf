/*
 * Describes the accessibility settings menu entry: one plain icon, a title, and navigation to a
 * settings fragment found by its class name.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * represents the data for an accessibility settings menu item.
 */
internal object MenuTargetsAccessibilitySettingsClosure2 : () -> MenuTarget {
    /**
     * Each call looks the fragment class up by name again and turns it into a KClass with .kotlin,
     * and the object keeps no state between calls.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_accessibility_settings),
        title = StringResource(R.string.menu_item_accessibility_settings),
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.is.android.views.settings.accessibility.AccessibilitySettingsFragment").kotlin),
        action = MenuTarget.Action.NAVIGATE,
        tag = null
    )
}
