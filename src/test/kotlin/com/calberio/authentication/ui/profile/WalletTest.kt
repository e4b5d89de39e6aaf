/*
 * Runs the profile's wallet and loyalty tabs under Robolectric against the stub backend: showing
 * points, creating and topping up a wallet, listing its transactions, and the identity document
 * that a transfer asks for. openTab opens the profile and selects a pager page by title, and
 * bankingView looks up the wallet tab's current view again. A fresh lookup is needed because
 * returning from the payment page rebuilds the tab. withAddress gives each wallet test a new
 * account with an address before any screen reads that account.
 */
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
 * The wallet (created, topped up, its transactions), the loyalty points, and the
 * identity document a bank transfer asks for, from the profile's tabs.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Selects the pager page whose title matches the given string resource, ignoring case, and
     * then idles so the page's fragment is created; first throws if no title matches.
     */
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

    /** The wallet tab's view; the tabs build it again when the profile comes back to the front. */
    private fun bankingView(app: AccountApp, tab: UserProfileTabFragment): View =
        app.waitFor("the wallet tab") { tab.childFragmentManager.fragments.filterIsInstance<UserBankingFragment>().firstOrNull()?.view }

    /**
     * Creates a new account and stores an address for it through the use case, without going
     * through the screens.
     */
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

    @Test
    fun aWalletIsCreatedToppedUpAndListsItsTransactions() {
        val app = AccountApp().launch().withAddress()
        val tab = openTab(app, R.string.user_wallet_title)
        val banking = app.waitFor("the wallet tab") { tab.childFragmentManager.fragments.filterIsInstance<UserBankingFragment>().firstOrNull()?.takeIf { it.view != null } }
        // root is a var because the tab's view is rebuilt after the payment page is popped, and
        // the test must read it again.
        var root = banking.requireView()

        // A new account has no wallet, so the create section must be visible before the create
        // button is clicked.
        app.waitFor("no wallet yet") { root.findViewById<View>(R.id.createWallet).takeIf { it.visibility == View.VISIBLE } }
        app.click(root.findViewById(R.id.createWalletButton))
        app.waitFor("the wallet") { root.findViewById<View>(R.id.walletView).takeIf { it.visibility == View.VISIBLE } }

        app.click(root.findViewById(R.id.transferFund10))
        // the top-up is paid on the payment page
        app.screen<TransferFundWebViewFragment>()
        // Popping the payment page brings the profile back to the front, which rebuilds the wallet
        // tab; the next line therefore fetches a fresh view.
        app.nav.popBack()
        app.idle()
        root = bankingView(app, tab)
        // The wait lasts until the credited amount text contains 10 after the single top-up.
        val credited = app.waitFor("the credit") { root.findViewById<TextView>(R.id.creditedFund).text.toString().takeIf { it.contains("10") } }
        assertTrue(credited.contains("10"))
        val rows = app.waitFor("the transactions") { root.findViewById<LinearLayout>(R.id.transactions).takeIf { it.childCount > 0 } }
        // Exactly one transaction row is expected after one top-up.
        assertEquals(1, rows.childCount)
    }

    /** A transaction row holds only its text: with the wallet's own ids in it, coming back failed to restore the tab. */
    @Test
    fun theWalletAndItsTransactionsComeBackAfterEachTopUp() {
        val app = AccountApp().launch().withAddress()
        val tab = openTab(app, R.string.user_wallet_title)
        app.click(app.waitFor("no wallet yet") { bankingView(app, tab).findViewById<View>(R.id.createWalletButton).takeIf { it.isShown } })
        // Worked example: after the first top-up the list must hold 1 row, and after the second it
        // must hold 2. The view is fetched again on every try because the tab is rebuilt after
        // each return.
        for (count in 1..2) {
            app.click(app.waitFor("the wallet") { bankingView(app, tab).findViewById<View>(R.id.transferFund10).takeIf { it.isShown } })
            app.screen<TransferFundWebViewFragment>()
            app.nav.popBack()
            app.idle()
            app.waitFor("the transactions") { bankingView(app, tab).findViewById<LinearLayout>(R.id.transactions).takeIf { it.childCount == count } }
        }
    }

    @Test
    fun aTransferAsksForTheIdentityDocumentWhichIsThenInReview() {
        val app = AccountApp().launch().withAddress()
        val tab = openTab(app, R.string.user_wallet_title)
        val banking = app.waitFor("the wallet tab") { tab.childFragmentManager.fragments.filterIsInstance<UserBankingFragment>().firstOrNull()?.takeIf { it.view != null } }
        var root = banking.requireView()
        app.click(app.waitFor("no wallet yet") { root.findViewById<View>(R.id.createWalletButton).takeIf { it.isShown } })
        app.click(app.waitFor("the wallet") { root.findViewById<View>(R.id.transferFund10).takeIf { it.isShown } })
        app.screen<TransferFundWebViewFragment>()
        app.nav.popBack()
        app.idle()
        root = bankingView(app, tab)

        // The refund form appears once the wallet exists, and the IBAN typed into it is used for
        // the transfer.
        app.text(app.waitFor("the refund form") { root.findViewById<EditText>(R.id.iban).takeIf { it.isShown } }, "FR7630006000011234567890189")
        app.click(root.findViewById(R.id.transferButton))
        // The transfer is answered by a dialog that asks for the identity document; its positive
        // button leads to the document screen.
        val dialog = app.waitFor("the document request") { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val document: UserDocumentFragment = app.screen()

        // the user picks a file
        val file = File(app.app.cacheDir, "identity.pdf").apply { writeText("%PDF-1.4 identity") }
        @Suppress("DEPRECATION")
        document.onActivityResult(4201, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val status = app.waitFor("the review status") {
            document.requireView().findViewById<TextView>(R.id.documentStatusTitle).takeIf { it.isShown && it.text.isNotEmpty() }
        }
        // After the file is handed over, the status title must show the in-progress string.
        assertEquals(app.string(R.string.user_profile_add_document_status_in_progress_title), status.text.toString())
    }
}
