package com.`is`.android.views.disruptions

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.utilities.result.Result
import com.calberio.feature.transport.roadalerts.RoadAlertSubscriptionFragment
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule

/**
 * Job 43: the road-traffic map of the other modes' car traffic tab, whose layer follows the
 * timer; its road alerts, which a signed-in user picks from the network's roads and which ask
 * anyone else to sign in first, and which leaving their screen saves.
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
        assertEquals(4, timer.max)
        assertEquals("Now", label.text.toString())

        timer.progress = 2
        app.idle()

        assertEquals("In 30 min", label.text.toString())
    }

    @Test
    fun roadAlertsAskForASignInFirst() {
        val app = TrafficApp().launch()
        val map = openTrafficMap(app)

        map.requireView().findViewById<View>(R.id.map_traffic_alerts).performClick()

        val dialog = app.waitFor("the sign-in request") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(app.app.getString(R.string.roadalerts_login_redirect_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aSignedInUserPicksTheRoadsToBeAlertedOf() {
        val app = TrafficApp().launch()
        assertTrue(runBlocking { app.koin<UserRepository>().login("demo", "calbe-demo", null) } is Result.Success)
        val map = openTrafficMap(app)

        map.requireView().findViewById<View>(R.id.map_traffic_alerts).performClick()

        val screen = app.waitFor("the road alerts") { app.activity.navController.currentFragment as? RoadAlertSubscriptionFragment }
        val list = app.waitFor("their list") { screen.view?.findViewById<RecyclerView>(R.id.subscriptionList) }
        // the network's roads, each drawn as a row with its switch, all off
        fun roads() = (0 until list.childCount).map { list.getChildAt(it).findViewById<SwitchMaterial>(R.id.value) }
        val rows = app.waitFor("the roads' rows") { roads().takeIf { it.size == 2 } }
        assertEquals(listOf("Pont de l'île" to false, "Rocade" to false), rows.map { it.text.toString() to it.isChecked })
        assertTrue(rows.all { it.isShown && it.width > 0 && it.height > 0 })

        rows[1].performClick()
        app.waitFor("the Rocade switched on") { roads().takeIf { it.map(SwitchMaterial::isChecked) == listOf(false, true) } }
        // leaving the screen saves the roads switched on
        app.activity.onBackPressed()

        app.waitFor("the road alerts closed") { (app.activity.navController.currentFragment !is RoadAlertSubscriptionFragment).takeIf { it } }
        val saved = runBlocking { app.koin<TrafficInfosRepository>().subscriptions.fresh(Unit) } as Result.Success
        assertEquals(listOf("Pont de l'île" to false, "Rocade" to true), saved.data.map { it.themeLabel to it.enabled })
    }

    /** The car traffic tab of the other modes, as the menu opens them. */
    private fun openTrafficMap(app: TrafficApp): ThematicMapFragment {
        app.activity.navController.navigate(OtherModesTabFragment::class)
        val modes = app.waitFor("the other modes") { (app.activity.navController.currentFragment as? OtherModesTabFragment)?.takeIf { it.view != null } }
        modes.pager.currentItem = modes.pager.adapter!!.count - 1
        return app.waitFor("the traffic map") { modes.childFragmentManager.fragments.filterIsInstance<ThematicMapFragment>().firstOrNull { it.view != null } }
    }
}
