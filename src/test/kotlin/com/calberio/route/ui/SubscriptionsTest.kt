package com.calberio.route.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.R
import com.calberio.route.ui.settings.JourneySettingsFragment
import com.calberio.route.ui.subscriptions.SubscriptionsSettingsFragment
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem
import com.calberio.sdk.feature.auth.UserRepository
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.BackendRule

/**
 * Job 20: the transit passes a signed-in user holds, chosen from the journey options and saved on
 * the account; and the sign-in asked for first.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {
    @get:Rule val backend = BackendRule()

    private fun clickMySubscriptions(app: AppDriver) {
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        app.waitFor("the tabs") { route.viewModel.displayTab.value?.second }
        route.toolbarBinding!!.options.performClick()
        val settings = app.waitFor("the journey options") { app.nav.currentFragment as? JourneySettingsFragment }
        val list = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val index = app.waitFor("the subscriptions row") {
            (list.adapter as AsyncListDifferDelegationAdapter<SettingsItem>).items
                ?.indexOfFirst { it.id == "subscription-information" }?.takeIf { it >= 0 }
        }
        app.waitFor("its row") { list.findViewHolderForAdapterPosition(index)?.itemView }
            .findViewById<View>(R.id.actionClick).performClick()
    }

    @Test
    fun aSignedInUserPicksAPassAndItIsSavedOnTheAccount() {
        val app = AppDriver().launch()
        val users = app.get<UserRepository>()
        assertTrue(runBlocking { users.login("demo", "calbe-demo", null) } is com.calberio.core.utilities.result.Result.Success)

        clickMySubscriptions(app)
        val screen = app.waitFor("the subscriptions") { app.nav.currentFragment as? SubscriptionsSettingsFragment }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val items = app.waitFor("the passes") {
            (list.adapter as AsyncListDifferDelegationAdapter<SubscriptionItem>).items?.takeIf { it.any { i -> i is SubscriptionItem.Value } }
        }
        val index = items.indexOfFirst { it is SubscriptionItem.Value && it.value.id == "TP:TEN" }
        app.waitFor("the pass row") { list.findViewHolderForAdapterPosition(index)?.itemView }
            .findViewById<View>(R.id.container).performClick()
        app.waitFor("the pass ticked") {
            (list.adapter as AsyncListDifferDelegationAdapter<SubscriptionItem>).items
                ?.firstOrNull { it is SubscriptionItem.Value && it.value.id == "TP:TEN" }
                ?.takeIf { (it as SubscriptionItem.Value).value.enabled }
        }

        screen.requireView().findViewById<View>(R.id.saveButton).performClick()
        app.waitFor("the options again") { app.nav.currentFragment as? JourneySettingsFragment }
        val user = runBlocking { users.optionalUser.first() }
        assertEquals(setOf("TP:TEN"), user!!.transitPassesItinerary.map { it.itineraryId }.toSet())
    }

    @Test
    fun withoutSignInTheSubscriptionsAskForIt() {
        val app = AppDriver().launch()
        clickMySubscriptions(app)

        val dialog = app.waitFor("the sign-in alert") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        assertNotNull(dialog)
        assertTrue(app.nav.currentFragment is JourneySettingsFragment)
    }
}
