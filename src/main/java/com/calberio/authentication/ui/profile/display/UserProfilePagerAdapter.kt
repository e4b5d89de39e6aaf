/*
 * Supplies a view pager with one page per entry of tabs, in list order: getCount reports the list
 * size, getPageTitle upper-cases each tab's string resource under the default locale, and getItem
 * builds the fragment for the tab at that position. With the default empty list the pager has no
 * pages.
 */
package com.calberio.authentication.ui.profile.display

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calberio.core.ui.generic.GenericErrorFragment
import com.calberio.core.util.getFragmentWithFullName
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.ncapdevi.fragnav.NavigationFragment
import java.util.Locale

class UserProfilePagerAdapter(
    fm: FragmentManager,
    private val tabs: List<UserProfileTabFragment.Tab> = mutableListOf(),
    private val context: Context
) : ViewPagerTabFragment.NavigationAdapter(fm) {
    override fun getPageTitle(position: Int): CharSequence? =
        context.getString(tabs[position].resId).uppercase(Locale.getDefault())

    /**
     * Each call returns a new fragment instance, chosen only by the tab value at that position.
     */
    override fun getItem(position: Int): Fragment {
        return when (tabs[position]) {
            UserProfileTabFragment.Tab.USER -> UserProfileFragment()
            UserProfileTabFragment.Tab.WALLET -> UserBankingFragment()
            // When the lookup by full name yields null, the error fragment is returned, with the
            // class name in its message.
            UserProfileTabFragment.Tab.PAYMENT -> {
                // The card screen lives in an optional module; show an error screen when it is absent
                (getFragmentWithFullName<NavigationFragment>(
                    CLASS_NAME_USER_CARD
                )?.newInstance() as NavigationFragment?) ?: GenericErrorFragment.newInstance(
                    "$CLASS_NAME_USER_CARD : Not found"
                )
            }
            UserProfileTabFragment.Tab.LOYALTY -> LoyaltyPointsFragment()
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }

    companion object {
        /**
         * Used for both the class lookup and the error text.
         */
        private const val CLASS_NAME_USER_CARD =
            "com.calberio.android.eticketing.ui.cards.UserCreditCardFragment"
    }
}
