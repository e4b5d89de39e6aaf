/*
 * Open base for a user profile tab fragment whose default adapter is null.
 */
package com.calberio.feature.interop.auth

import com.calberio.core.utilities.fragment.ViewPagerTabFragment

open class UserProfileFragment : ViewPagerTabFragment() {
    override fun buildAdapter(): NavigationAdapter? {
        return null
    }
}
