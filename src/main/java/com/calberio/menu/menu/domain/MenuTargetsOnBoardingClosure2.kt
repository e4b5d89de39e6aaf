/*
 * Each call builds a new MenuTarget that navigates to the fragment class named by
 * Feature.OnBoarding.ON_BOARDING_FRAGMENT, looked up on every call and passed on as a KClass, with
 * a null tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Shows the onboarding again.
 */
internal object MenuTargetsOnBoardingClosure2 : () -> MenuTarget {
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_news),
        title = StringResource(R.string.menu_item_onboarding),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName(Feature.OnBoarding.ON_BOARDING_FRAGMENT).kotlin),
        tag = null,
    )
}
