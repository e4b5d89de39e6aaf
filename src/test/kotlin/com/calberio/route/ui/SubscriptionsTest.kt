/*
 * Exercises the transit passes of a signed-in user through the running app, driven by AppDriver
 * under the backend rule. clickMySubscriptions opens a route, waits for its tabs, opens the
 * journey options and taps the subscriptions row. items and rowOf read the subscriptions screen's
 * adapter so that a row can be found by a predicate, scrolled to and waited for. One test picks a
 * pass in a network's level and saves it to the account. Another calls
 * ToggleAllSubscriptionsInCategory directly with a passes flow that starts with a loading
 * response. The last checks that without sign-in an alert shows and the options screen stays.
 */
package com.calberio.route.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.repository.authentication.data.AuthenticationDatabase
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.R
import com.calberio.route.domain.subscriptions.ToggleAllSubscriptionsInCategory
import com.calberio.route.ui.settings.JourneySettingsFragment
import com.calberio.route.ui.subscriptions.SubscriptionsSettingsFragment
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem
import com.calberio.sdk.feature.auth.UserRepository
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule

/**
 * The transit passes a signed-in user holds, chosen from the journey options and saved on
 * the account; and the sign-in asked for first.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {
    /**
     * The getter target puts the annotation on the public getter, which is where JUnit looks for
     * rules.
     */
    @get:Rule val backend = BackendRule()

    private fun clickMySubscriptions(app: AppDriver) {
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        // The options button is tapped only once the second value of displayTab is non-null.
        app.waitFor("the tabs") { route.viewModel.displayTab.value?.second }
        route.toolbarBinding!!.options.performClick()
        val settings = app.waitFor("the journey options") { app.nav.currentFragment as? JourneySettingsFragment }
        val list = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // indexOfFirst gives -1 while the row is not listed, and takeIf turns that into null, so
        // the wait goes on.
        val index = app.waitFor("the subscriptions row") {
            (list.adapter as AsyncListDifferDelegationAdapter<SettingsItem>).items
                ?.indexOfFirst { it.id == "subscription-information" }?.takeIf { it >= 0 }
        }
        // Scrolls first, since a view holder exists only for a position that is laid out.
        list.scrollToPosition(index)
        app.waitFor("its row") { list.findViewHolderForAdapterPosition(index)?.itemView }
            .findViewById<View>(R.id.actionClick).performClick()
    }

    /**
     * Returns null while the screen has no view or its list has some other adapter.
     */
    private fun items(screen: SubscriptionsSettingsFragment): List<SubscriptionItem>? =
        (screen.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? AsyncListDifferDelegationAdapter<SubscriptionItem>)?.items

    /** The row of the first item that [which] picks, once listed and scrolled to. */
    private fun rowOf(app: AppDriver, screen: SubscriptionsSettingsFragment, name: String, which: (SubscriptionItem) -> Boolean): View {
        // Waits, as clickMySubscriptions does, until the predicate matches a listed item.
        val index = app.waitFor(name) { items(screen)?.indexOfFirst(which)?.takeIf { it >= 0 } }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(index)
        return app.waitFor("$name's row") { list.findViewHolderForAdapterPosition(index)?.itemView }
    }

    @Test
    fun aSignedInUserPicksAPassAndItIsSavedOnTheAccount() {
        val app = AppDriver().launch()
        val users = app.get<UserRepository>()
        // Signing in first is needed; the test name ties the pass to a signed-in account.
        assertTrue(runBlocking { users.login("demo", "calbe-demo", null) } is com.calberio.core.utilities.result.Result.Success)

        clickMySubscriptions(app)
        val screen = app.waitFor("the subscriptions") { app.nav.currentFragment as? SubscriptionsSettingsFragment }
        // the top level lists the fare networks; the single tickets sit in the network's own level
        rowOf(app, screen, "the network") { it is SubscriptionItem.Category && it.value.name == "Calbe Mobilités" }.performClick()
        // The network's level is a new SubscriptionsSettingsFragment, told apart from the top
        // level by identity.
        val level = app.waitFor("the network's passes") { (app.nav.currentFragment as? SubscriptionsSettingsFragment)?.takeIf { it !== screen } }
        rowOf(app, level, "the pass") { it is SubscriptionItem.Value && it.value.id == "TP:TEN" }
            .findViewById<View>(R.id.container).performClick()
        // Waits until the adapter's item for TP:TEN reports enabled, so the tap has been applied
        // before going back.
        app.waitFor("the pass ticked") {
            items(level)?.firstOrNull { it is SubscriptionItem.Value && it.value.id == "TP:TEN" }
                ?.takeIf { (it as SubscriptionItem.Value).value.enabled }
        }
        app.activity.onBackPressed()
        // Back returns to the same top-level instance, which is where the save button sits.
        app.waitFor("the top level again") { app.nav.currentFragment?.takeIf { it === screen } }

        screen.requireView().findViewById<View>(R.id.saveButton).performClick()
        app.waitFor("the options again") { app.nav.currentFragment as? JourneySettingsFragment }
        // The user is read from the repository after saving, so the assertion sees what was stored
        // on the account.
        val user = runBlocking { users.optionalUser.first() }
        // (the stored list also holds an empty id: StringListConverter reads "" as [""], outside this area)
        assertTrue("TP:TEN" in user!!.transitPassesItinerary.map { it.itineraryId })
    }

    @Test
    fun enableAllTicksEveryPassOfTheCategoryWhenThePassesAreStillLoading() {
        val app = AppDriver().launch()
        val users = app.get<UserRepository>()
        assertTrue(runBlocking { users.login("demo", "calbe-demo", null) } is Result.Success)
        val passes = app.get<FetchTransitPasses>()
        // the passes as the toggle meets them when the store's refresh has begun before the user is read
        val loadingFirst = object : FetchTransitPasses {
            override fun invoke() = passes().onStart { emit(StoreResponse.Loading(ResponseOrigin.Fetcher)) }
        }
        // The second dependency comes from the app's graph.
        val toggleAll = ToggleAllSubscriptionsInCategory(loadingFirst, app.get())

        // Called for the category named Abonnements with 1 and true; the call must return Success
        // even though the first response is only loading.
        assertTrue(runBlocking { toggleAll("Abonnements", 1, true) } is Result.Success)
        // Reads the passes stored on the user row directly from the DAO.
        val ticked = runBlocking { app.get<AuthenticationDatabase>().userDao().read().first() }!!.registeredTransitPassesIds
        // containsAll lets other passes be present, as long as the three of that category are
        // ticked.
        assertTrue(ticked.containsAll(listOf("TP:MONTH", "TP:YEAR", "TP:YOUNG")))
    }

    @Test
    fun withoutSignInTheSubscriptionsAskForIt() {
        val app = AppDriver().launch()
        clickMySubscriptions(app)

        // Waits for the latest dialog that is showing.
        val dialog = app.waitFor("the sign-in alert") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val title = arrayListOf<View>()
        // Looks for views whose text matches the sign-up alert title.
        dialog.window!!.decorView.findViewsWithText(title, app.app.getString(R.string.signup_alert_title), View.FIND_VIEWS_WITH_TEXT)
        assertTrue(title.isNotEmpty())
        // The alert shows over the options screen, and navigation does not leave it.
        assertTrue(app.nav.currentFragment is JourneySettingsFragment)
    }
}
