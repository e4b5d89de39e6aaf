/*
 * Checks the wording and placement on two profile screens: the birthdate field of the edit form,
 * and the loyalty tab's points and provider button. Both tests open the registered-user profile
 * from its menu target. They then reach the sub-screen either through the card's edit control or
 * by selecting the loyalty page of the tab pager by its title.
 */
package com.calberio.authentication.ui.profile

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calberio.authentication.AccountApp
import com.calberio.authentication.R
import com.calberio.authentication.ui.profile.display.LoyaltyPointsFragment
import com.calberio.authentication.ui.profile.display.UserProfileTabFragment
import com.calberio.authentication.ui.profile.edit.EditUserProfileFragment
import com.calberio.menu.menu.domain.MenuTargets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * The profile's screens name what they show: the edit form ("My information") labels its
 * birthdate field, the loyalty points tab shows the points and a button to the provider with its word.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileWordsTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Unlike the helper in ProfileTest, this one does not wait for the card, so each caller waits
     * for the views it needs.
     */
    private fun openProfile(app: AccountApp): UserProfileTabFragment {
        val target = MenuTargets.registeredUser.fragmentNavigation!!
        app.nav.navigate(target.fragment.java.newInstance(), target.bundle)
        return app.screen()
    }

    @Test
    fun theInformationFormLabelsTheBirthdateField() {
        val app = AccountApp().launch()
        app.newAccount()
        val tab = openProfile(app)
        // The recycler is laid out on every try because its items exist only after layout; the
        // edit control is then found anywhere inside it.
        val edit = app.waitFor("the user's card") {
            tab.view?.findViewById<RecyclerView>(R.id.profileCardsRecycler)
                ?.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
                ?.findViewById<View>(R.id.iv_profile_edit)
        }
        app.click(edit)
        val form: EditUserProfileFragment = app.screen()

        val field = form.binding.birthdateInputText
        assertTrue(field.isShown)
        // The expected hint is the birthdate string with the optional string formatted into it, so
        // both resources are checked.
        assertEquals(app.string(R.string.authentication_birthdate).format(app.string(R.string.authentication_optional)), field.hint.toString())
        // between the phone and the password, as the form lists them
        val fields = field.parent as android.view.ViewGroup
        // The two index checks place the field directly after the phone layout and directly before
        // the password layout, within the same parent.
        assertEquals(fields.indexOfChild(form.binding.tilEditInfoPhone) + 1, fields.indexOfChild(field))
        assertEquals(fields.indexOfChild(form.binding.tilEditInfoPassword) - 1, fields.indexOfChild(field))
    }

    @Test
    fun theLoyaltyTabsProviderButtonHasAWord() {
        val app = AccountApp().launch()
        app.signIn()
        val tab = openProfile(app)
        val pager = app.waitFor("the tabs") { tab.view?.findViewById<ViewPager>(R.id.pager)?.takeIf { it.adapter != null } }
        // Selects the page whose title equals the points title, ignoring case; first throws if no
        // page matches.
        pager.currentItem = (0 until pager.adapter!!.count).first {
            pager.adapter!!.getPageTitle(it).toString().equals(app.string(R.string.user_points_title), ignoreCase = true)
        }
        // Idling lets the pager create the selected page's fragment before the test looks for it
        // among the tab's child fragments.
        app.idle()
        val loyalty = app.waitFor("the points tab") {
            tab.childFragmentManager.fragments.filterIsInstance<LoyaltyPointsFragment>().firstOrNull()?.view
        }

        // with the account's points, under them
        app.waitFor("the points") { loyalty.findViewById<TextView>(R.id.points).takeIf { it.isShown && it.text.toString() == "120" } }
        val provider = loyalty.findViewById<Button>(R.id.openLoyaltyProvider)
        assertTrue(provider.isShown)
        assertEquals(app.string(R.string.profile_loyalty_points_title), provider.text.toString())
    }
}
