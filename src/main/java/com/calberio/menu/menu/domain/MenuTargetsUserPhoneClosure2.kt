/*
 * Supplies the user phone menu entry that opens the phone update fragment. Unlike the other user
 * profile entries, it passes no bundle with the fragment class.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Representation for user phone screen
 */
internal object MenuTargetsUserPhoneClosure2 : () -> MenuTarget {
    /**
     * The icon is a single Image, and the tag is null, so no event value is attached.
     */
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_phone_black_24dp),
        title = StringResource(R.string.menu_item_my_phone),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.authentication.ui.profile.phone.UpdatePhoneFragment").kotlin),
        tag = null,
    )
}
