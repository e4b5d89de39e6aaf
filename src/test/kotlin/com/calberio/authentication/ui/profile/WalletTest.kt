package com.calberio.authentication.ui.profile

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.calberio.authentication.AccountApp
import com.calberio.authentication.R
import com.calberio.authentication.domain.profile.ChangeAddressUseCase
import com.calberio.authentication.ui.profile.display.LoyaltyPointsFragment
import com.calberio.authentication.ui.profile.display.TransferFundWebViewFragment
import com.calberio.authentication.ui.profile.display.UserBankingFragment
import com.calberio.authentication.ui.profile.display.UserDocumentFragment
import com.calberio.authentication.ui.profile.display.UserProfileTabFragment
import com.calberio.menu.menu.domain.MenuTargets
import com.calberio.model.authentication.data.user.UserAdress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule
import java.io.File

/**
 * Jobs 58 and 59: the wallet (created, topped up, its transactions), the loyalty points, and the
 * identity document a bank transfer asks for, from the profile's tabs.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @get:Rule
    val backend = BackendRule()

    private fun openTab(app: AccountApp, title: Int): UserProfileTabFragment {
        val target = MenuTargets.registeredUser.fragmentNavigation!!
        app.nav.navigate(target.fragment.java.newInstance(), target.bundle)
        val tab: UserProfileTabFragment = app.screen()
        val pager = app.waitFor("the tabs") { tab.view?.findViewById<ViewPager>(R.id.pager)?.takeIf { it.adapter != null } }
        val index = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it).toString().equals(app.string(title), ignoreCase = true) }
        pager.currentItem = index
        app.idle()
        return tab
    }

    private fun AccountApp.withAddress(): AccountApp = apply {
        newAccount()
        runBlocking { koin<ChangeAddressUseCase>()(UserAdress("3 quai Duperré", null, "17000", "Calbe", "FR")) }
    }

    @Test
    fun theLoyaltyPointsOfTheAccountAreShown() {
        val app = AccountApp().launch()
        app.signIn()
        val tab = openTab(app, R.string.user_points_title)
        val loyalty = app.waitFor("the points tab") { tab.childFragmentManager.fragments.filterIsInstance<LoyaltyPointsFragment>().firstOrNull()?.takeIf { it.view != null } }
        val points = app.waitFor("the points") { loyalty.requireView().findViewById<TextView>(R.id.points).takeIf { it.text.isNotEmpty() } }
        assertEquals("120", points.text.toString())
    }
}
