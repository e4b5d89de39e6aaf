/*
 * Exercises the car-traffic tab of the other-modes screen. openTrafficMap navigates there, taps
 * the tab, lets the pager settle and returns the map page whose view sits at the window's left
 * edge. The tests move the timer seek bar, tap the alerts button signed out and signed in, and
 * switch a road on in the subscription list. After leaving by the back press or the toolbar's
 * arrow they check the repository's fresh read. Taps go through touch, so they pass through the
 * window's dispatch as a finger's would.
 */
package com.`is`.android.views.disruptions

import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.calberio.authentication.AccountApp
import com.calberio.core.utilities.result.Result
import com.calberio.feature.transport.roadalerts.RoadAlertSubscriptionFragment
import com.calberio.instantbase.touch
import com.calberio.repository.core.data.transport.trafficinfos.TrafficInfosRepository
import com.calberio.sdk.feature.auth.UserRepository
import com.dropbox.android.external.store4.fresh
import com.google.android.material.switchmaterial.SwitchMaterial
import com.`is`.android.R
import com.`is`.android.views.othermodes.OtherModesTabFragment
import com.`is`.android.views.thematicmap.ui.ThematicMapFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule
import java.time.Duration

/**
 * The road-traffic map of the other modes' car traffic tab, whose layer follows the
 * timer; its road alerts, which a signed-in user picks from the network's roads and which ask
 * anyone else to sign in first, and which leaving their screen saves, by the system back or the
 * toolbar's arrow.
 */
@RunWith(RobolectricTestRunner::class)
class ThematicMapTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theTrafficLayerFollowsTheTimer() {
        val app = TrafficApp().launch()
        val map = openTrafficMap(app)
        val timer = with(app) { map.requireView().firstOf<SeekBar>()!! }
        val label = map.requireView().findViewById<TextView>(R.id.tv_bottom_timer)
        // A max of 4 gives five positions, 0 to 4.
        assertEquals(4, timer.max)
        // Position 0 reads "Now".
        assertEquals("Now", label.text.toString())

        // Setting progress calls the seek bar's change listener, and idle runs whatever update it
        // posts before the label is read.
        timer.progress = 2
        app.idle()

        assertEquals("In 30 min", label.text.toString())
    }

    @Test
    fun roadAlertsAskForASignInFirst() {
        val app = TrafficApp().launch()
        val map = openTrafficMap(app)

        // Signed out, this tap leads to a dialog rather than to the alerts screen.
        map.requireView().findViewById<View>(R.id.map_traffic_alerts).performClick()

        // Only the latest dialog counts, and only once it is showing.
        val dialog = app.waitFor("the sign-in request") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(app.app.getString(R.string.roadalerts_login_redirect_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aSignedInUserPicksTheRoadsToBeAlertedOf() {
        val app = TrafficApp().launch()
        // runBlocking holds the test thread until the suspending login returns, and the test fails
        // unless it returns Result.Success.
        assertTrue(runBlocking { app.koin<UserRepository>().login("demo", "calbe-demo", null) } is Result.Success)
        val map = openTrafficMap(app)

        map.requireView().findViewById<View>(R.id.map_traffic_alerts).performClick()

        // Signed in, the same tap navigates to the subscription fragment.
        val screen = app.waitFor("the road alerts") { app.activity.navController.currentFragment as? RoadAlertSubscriptionFragment }
        val list = app.waitFor("their list") { screen.view?.findViewById<RecyclerView>(R.id.subscriptionList) }
        // the network's roads, each drawn as a row with its switch, all off
        fun roads() = (0 until list.childCount).map { list.getChildAt(it).findViewById<SwitchMaterial>(R.id.value) }
        // Rows bind asynchronously, so they are re-read on each poll until exactly two are there.
        val rows = app.waitFor("the roads' rows") { roads().takeIf { it.size == 2 } }
        // Both roads start off, listed in this order.
        assertEquals(listOf("Pont de l'île" to false, "Rocade" to false), rows.map { it.text.toString() to it.isChecked })
        // The width and height checks make sure the rows have actually been drawn, since isShown
        // alone would pass for a zero-size view.
        assertTrue(rows.all { it.isShown && it.width > 0 && it.height > 0 })

        // The second row is the Rocade.
        rows[1].performClick()
        // The wait is for the switch state, not the click, because the switch may flip through its
        // own update.
        app.waitFor("the Rocade switched on") { roads().takeIf { it.map(SwitchMaterial::isChecked) == listOf(false, true) } }
        // leaving the screen saves the roads switched on
        app.activity.onBackPressed()

        // takeIf maps false to null, so waitFor polls until the subscription screen is no longer
        // current.
        app.waitFor("the road alerts closed") { (app.activity.navController.currentFragment !is RoadAlertSubscriptionFragment).takeIf { it } }
        // fresh skips the Store's cached value and fetches again, so this reads what was saved and
        // not the earlier in-memory list. The cast fails the test on an error result.
        val saved = runBlocking { app.koin<TrafficInfosRepository>().subscriptions.fresh(Unit) } as Result.Success
        // Only the Rocade is enabled, which shows the back press saved the switch states.
        assertEquals(listOf("Pont de l'île" to false, "Rocade" to true), saved.data.map { it.themeLabel to it.enabled })
    }

    @Test
    fun theToolbarsArrowSavesTheRoadsToo() {
        val app = TrafficApp().launch()
        // an account of this test's own, so the demo's roads stay off for the test above
        AccountApp().newAccount()
        // The returned fragment is not kept, and later steps look the map up again with find.
        openTrafficMap(app)
        // The main activity's toolbar, whose title tells which screen is shown.
        val toolbar = app.activity.findViewById<Toolbar>(R.id.mainInstantToolbar)
        // find searches nested fragments as well, so the subscription list is found whichever
        // container holds it. Before the screen exists the result is an empty list rather than
        // null.
        fun roads() = app.find<RoadAlertSubscriptionFragment>()?.view?.findViewById<RecyclerView>(R.id.subscriptionList)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<SwitchMaterial>(R.id.value) } }.orEmpty()
        // Used twice. It waits for the alerts button to be shown, taps it, then waits for both the
        // title and the two road rows.
        fun openRoadAlerts() {
            touch(app, app.waitFor("the traffic map's alerts") { app.find<ThematicMapFragment>()?.view?.findViewById<View>(R.id.map_traffic_alerts)?.takeIf { it.isShown } })
            app.waitFor("the road alerts") { toolbar.takeIf { it.title == app.app.getString(R.string.roadalerts_title) && roads().size == 2 } }
        }

        // First visit: both roads are still off, on this test's own account.
        openRoadAlerts()
        // roads()[1] is the Rocade's switch, touched through the window like the toolbar arrow
        // below.
        touch(app, roads()[1])
        app.waitFor("the Rocade switched on") { roads().takeIf { it.map(SwitchMaterial::isChecked) == listOf(false, true) } }
        // the toolbar's arrow, where the user's finger lands on it
        touch(app, (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton && it.contentDescription == toolbar.navigationContentDescription })

        // takeIf maps false to null, so waitFor polls until the arrow has closed the subscription
        // screen.
        app.waitFor("the road alerts closed") { (app.activity.navController.currentFragment !is RoadAlertSubscriptionFragment).takeIf { it } }
        // fresh fetches again past the cache, so this reads what leaving by the arrow saved.
        val saved = runBlocking { app.koin<TrafficInfosRepository>().subscriptions.fresh(Unit) } as Result.Success
        // Only the Rocade is enabled, which shows the toolbar's arrow saved the switch states as
        // the back press does.
        assertEquals(listOf("Pont de l'île" to false, "Rocade" to true), saved.data.map { it.themeLabel to it.enabled })
        // reopened, the road is still on
        openRoadAlerts()
        // The reopened screen reads the saved state back.
        app.waitFor("the Rocade still on") { roads().takeIf { it.map(SwitchMaterial::isChecked) == listOf(false, true) } }
    }

    /** A finger's tap at the middle of [view], through the window as the screen dispatches it. */
    private fun touch(app: TrafficApp, view: View) {
        // With one argument this calls the imported touch helper, not this two-argument overload.
        // The idle then lets the tap's effects run.
        touch(view)
        app.idle()
    }

    /** The car traffic tab of the other modes, as the menu opens them, touched on their tab strip swiped to it. */
    private fun openTrafficMap(app: TrafficApp): ThematicMapFragment {
        // Navigates by fragment class, as the menu does.
        app.activity.navController.navigate(OtherModesTabFragment::class)
        val modes = app.waitFor("the other modes") { (app.activity.navController.currentFragment as? OtherModesTabFragment)?.takeIf { it.view != null } }
        // The tab strip belongs to the activity's binding, not to the modes fragment.
        val tabs = app.activity.binding.tabLayout
        // The tab is found by its label, and getTabAt cannot be null for an index below tabCount.
        val car = app.waitFor("the car traffic tab") { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == app.app.getString(R.string.mode_car_traffic) } }
        // Scrolls the strip so the tab's view is on screen before its middle is touched.
        tabs.scrollTo(car.view.left, 0)
        touch(app, car.view)
        // the pages slide a moment; the screen's next frame finds them there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drawing into a bare Canvas runs a draw pass, which updates the pages' positions.
        app.activity.window.decorView.draw(Canvas())
        return app.waitFor("the traffic map in view") {
            // The pager keeps neighbouring pages alive off to the side, so the page whose view
            // starts at x 0 in the window is the one in view.
            modes.childFragmentManager.fragments.filterIsInstance<ThematicMapFragment>().firstOrNull { map -> map.view?.let { IntArray(2).also(it::getLocationInWindow)[0] } == 0 }
        }
    }
}
