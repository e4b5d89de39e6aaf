/*
 * Walks the menu's network plans from end to end. The test waits for the tab fragment and for the
 * schematic plan to appear as a laid-out `TileView`. It then selects the third tab and finds the
 * resumed page whose `source` argument is "LOCAL". After a tap on its first plan, it expects a
 * view intent for a PDF and reads the downloaded file from the app's files directory to check its
 * header.
 */
package com.`is`.android.views.plans

import android.content.Intent
import java.io.File
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.feature.transport.networkplans.ui.NetworkPlansFragment
import com.calberio.feature.transport.networkplans.ui.NetworkPlansTabFragment
import com.calberio.feature.transport.networkplans.ui.NetworkSchematicPlanFragment
import com.calberio.menu.MenuApp
import com.calberio.menu.MenuApp.all
import com.calberio.menu.MenuApp.find
import com.calberio.menu.MenuApp.idleUntil
import com.calberio.menu.MenuApp.tap
import com.calberio.model.menu.MenuIdentifier
import com.`is`.android.R
import com.qozix.tileview.TileView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/**
 * The menu's network plans show the schematic plan, then the regional and local plans the
 * backend lists; a plan is downloaded and handed to a viewer.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkPlansTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun plansAreListedAndOpened() {
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.PLAN)

        assertTrue("the tabs", idleUntil { activity.find<NetworkPlansTabFragment>()?.view != null })
        // `?.view.let` also runs on null, and null is not a `TileView`, so a missing view counts
        // as not ready.
        assertTrue("the schematic plan", idleUntil { activity.find<NetworkSchematicPlanFragment>()?.view.let { it is TileView && it.width > 0 } })

        assertTrue("the tabs show", idleUntil { activity.binding.tabLayout.isShown })
        // Index 2 is the third tab, the local plans.
        activity.binding.tabLayout.getTabAt(2)!!.select()
        lateinit var list: RecyclerView
        assertTrue("the local plans", idleUntil(10_000) {
            // Several `NetworkPlansFragment` pages can exist at once; only the resumed page whose
            // source is "LOCAL" is the one on screen.
            val local = activity.supportFragmentManager.all().filterIsInstance<NetworkPlansFragment>()
                .firstOrNull { it.isResumed && it.arguments?.getString("source") == "LOCAL" }
            list = local?.view?.findViewById(R.id.recyclerView) ?: return@idleUntil false
            // Ready only when the first row is laid out and shows the expected plan name.
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.plan_single_item_name)?.text == "Plan du réseau de Calbe"
        })
        // The `!!` holds because the wait above only ended after finding that first row.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        lateinit var viewer: Intent
        // The started intent can be taken only once, so it is captured inside the wait.
        assertTrue("the plan handed to a viewer", idleUntil(10_000) { shadowOf(activity).nextStartedActivity?.also { viewer = it } != null })
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        // the app's file provider shares its files directory as "files"
        val plan = File(activity.filesDir, viewer.data!!.path!!.removePrefix("/files/")).readBytes()
        // A PDF file begins with the bytes "%PDF".
        assertEquals("%PDF", String(plan, 0, 4))
    }
}
