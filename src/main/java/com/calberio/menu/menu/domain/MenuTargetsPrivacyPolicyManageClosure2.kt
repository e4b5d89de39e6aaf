/*
 * Gives a menu entry with the same title as the privacy policy entry, but instead of the
 * PRIVACY_POLICY action it navigates to the tracker home fragment named by PrivacyPolicy.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Trackers consent management of the privacy policy feature.
 */
internal object MenuTargetsPrivacyPolicyManageClosure2 : () -> MenuTarget {
    /**
     * The fragment name comes from a PrivacyPolicy constant rather than a literal, so changing
     * that constant also changes where this entry goes.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
        title = StringResource(R.string.menu_item_privacy_policy),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName(PrivacyPolicy.TRACKER_HOME_FRAGMENT).kotlin),
        tag = null,
    )
}
