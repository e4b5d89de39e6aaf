/*
 * Launches the home screen through HomeApp and follows the accessible around me flow. Without a
 * location, the view model's emptyArea gets a value, which the first test waits for. With the user
 * placed at Gare Centrale and the launch preference set, the fragment opens by itself and its
 * first row is that stop, with a nested list of departures. waitFor hands back the first non null
 * value its block gives, named for the message.
 */
package com.calberio.homearoundme

import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.data.preferences.PreferenceKeys
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleFragment
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule

/**
 * Accessible around me lists the stops within a few metres of the user. Without a location
 * it looks around the network's position, where no stop stands that close, and says so.
 */
@RunWith(RobolectricTestRunner::class)
class AccessibleAroundMeTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun noStopCloseToTheNetworkPositionGivesAnEmptyArea() {
        val app = HomeApp().launch()
        // The view model is read directly; this test checks no screen.
        val viewModel = app.koin<AroundMeAccessibleViewModel>()

        // Any non null value of emptyArea passes; its content is not checked.
        assertNotNull(app.waitFor("the empty area") { viewModel.emptyArea.value })
    }

    @Test
    fun userWhoAskedForItSeesTheDeparturesWhereHeStandsAtTheStart() {
        // the accessibility settings' "accessible places around me"
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean(PreferenceKeys.PREF_KEY_DISPLAY_AROUNDME_DISABLED_PEOPLE_ON_LAUNCH, true).commit()
        // Placing the user at the stop puts it within the few metres the list covers.
        val app = HomeApp().locatedAt(HomeApp.GARE_CENTRALE).launch()

        // The fragment and its list appear only after launch work, so both lookups are retried.
        val list = app.waitFor("accessible around me") { app.find<AroundMeAccessibleFragment>()?.view?.findViewById<RecyclerView>(R.id.nextDeparturesList) }
        // Row 0 exists only once the adapter has bound it.
        val row = app.waitFor("the stop") { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Gare Centrale", row.findViewById<TextView>(R.id.stopAreaName).text.toString())
        // Each stop row holds its own departures list under the same id as the outer list.
        assertTrue("its next departures", row.findViewById<RecyclerView>(R.id.nextDeparturesList).adapter!!.itemCount > 0)
    }
}
