/*
 * Checks the last trip searches from two sides: the full app, driven by AppDriver under the
 * backend rule, and the LastTripSearchTable store after an upgrade from an older schema. The UI
 * test runs two routes from one origin, goes back home and opens the search, then reads the
 * last-trips list. It then taps a row and checks that the route screen's request holds that trip.
 * It ends by watching that the place search opened from the route's To button never shows the
 * list. The upgrade tests create the old table by hand in an in-memory database, call onUpgrade up
 * to version 38, then insert and read rows through the table's columns.
 */
package com.calberio.route.ui

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.instantbase.model.trip.lastsearch.LastTripSearchTable
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionAvoidTolls
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionCriterion
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.AppDriver.Companion.UNIVERSITE
import com.calberio.route.R
import com.calberio.search.ui.SearchFragment
import com.`is`.android.views.start.StartFlowHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule

/**
 * Each search that finds journeys is kept; when the user starts a trip from the home's
 * search bar, the search lists the last ones, newest first, and a tap on one searches it again.
 */
@RunWith(RobolectricTestRunner::class)
class LastSearchesTest {
    /**
     * The getter target puts the annotation on the public getter, which is where JUnit looks for
     * rules.
     */
    @get:Rule val backend = BackendRule()

    /** The from and to names of each row the list shows. */
    private fun rows(list: RecyclerView): List<Pair<String, String>> = (0 until list.childCount)
        .map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.from) != null }
        .map { row -> row.findViewById<View>(R.id.from).findViewById<TextView>(R.id.name).text.toString() to row.findViewById<View>(R.id.to).findViewById<TextView>(R.id.name).text.toString() }

    @Test
    fun theLastTripsAreOfferedWhenATripStartsAndATapSearchesOneAgain() {
        // a user who went through the start flow, on the home screen
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean(StartFlowHelper.FIRST_LAUNCH_PREF, false)
            .putLong(PrivacyPolicy.PrivacyCheckFragment.INITIAL_TRACKERS_ASKED, 1L).commit()
        // The preferences committed above skip the start flow and the trackers question, so launch
        // lands on home.
        val app = AppDriver().launch()
        // Gare Centrale is searched first and Université second, so Université is the newest.
        for (to in listOf(GARE_CENTRALE, UNIVERSITE)) {
            val route = app.openRoute(RUE_DES_DAMES, to)
            // Waits for the transport results, so each search has found journeys before the screen
            // is left.
            app.results(route, RouteTabs.Itinerary.TRANSPORT)
            app.activity.onBackPressed()
            // Waits until the current fragment is no longer a RouteFragment before the next search
            // starts.
            app.waitFor("the route screen left") { app.nav.currentFragment.takeIf { it !is RouteFragment } }
        }

        // Walks the whole fragment tree, since the home fragment may sit in a child manager rather
        // than the activity's.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        val home = app.waitFor("the home screen") { app.activity.supportFragmentManager.all().filterIsInstance<HomeFragment>().firstOrNull()?.view }
        home.findViewById<View>(R.id.addressInput).performClick()
        val search = app.waitFor("the search") { (app.nav.currentFragment as? SearchFragment)?.view }
        // Waits until the list is visible and holds both rows, since it may show before its rows
        // are bound.
        val list = app.waitFor("the last trips") {
            search.findViewById<RecyclerView>(R.id.lastTripsList).takeIf { it.visibility == View.VISIBLE && rows(it).size == 2 }
        }
        // Newest first: the Université search tops the list, and Gare Centrale is last.
        assertEquals(listOf("Rue des Dames, Calbe" to "Université, Calbe", "Rue des Dames, Calbe" to "Gare Centrale, Calbe"), rows(list))

        (0 until list.childCount).map { list.getChildAt(it) }.last().performClick()
        // Tapping the last row opens the route screen again.
        val route = app.waitFor("the route screen") { app.nav.currentFragment as? RouteFragment }
        app.results(route, RouteTabs.Itinerary.TRANSPORT)
        // The request holds the tapped row's trip, the older one to Gare Centrale, using the short
        // place names.
        val request = route.viewModel.journeyRequestLiveData.value!!
        assertEquals("Rue des Dames" to "Gare Centrale", request.from!!.poi.name to request.to!!.poi.name)

        // the route screen's To asks for a place of that trip: no last trips there
        app.activity.findViewById<View>(R.id.toButton).performClick()
        val placeSearch = app.waitFor("the place search") { (app.nav.currentFragment as? SearchFragment)?.view }
        // For two seconds the app is idled and the list checked every 50 ms, since a single check
        // could pass before a late load shows it.
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            app.idle()
            assertNotEquals(View.VISIBLE, placeSearch.findViewById<RecyclerView>(R.id.lastTripsList).visibility)
            Thread.sleep(50)
        }
    }

    @Test
    fun aSearchKeptAfterAnOldStoreIsUpgradedGetsItsOwnId() {
        // the last searches of a version 34 store: one search kept
        val columns = listOf("COL_ID_FROM", "COL_TRIP_NETWORK", "COL_FROM_NAME", "COL_FROM_LAT", "COL_FROM_LNG",
            "COL_FROM_EXTID", "COL_FROM_EXT_TYPE", "COL_FROM_TYPE", "COL_FROM_CITY", "COL_ID_TO", "COL_TO_EXTID",
            "COL_TO_EXT_TYPE", "COLTO_NAME", "COL_TO_LAT", "COL_TO_LNG", "COL_TO_TYPE", "COL_TO_CITY", "COL_ID_VIA",
            "COL_VIA_EXTID", "COL_VIA_EXT_TYPE", "COL_VIA_NAME", "COL_VIA_LAT", "COL_VIA_LNG", "COL_VIA_TYPE",
            "COL_VIA_CITY", "COL_WALK_SPEED", "COL_BIKE_SPEED", "COL_ACCESSIBILITY_DISPLAY", "COL_WHEEL_CHAIR_BOARDING",
            "COL_TRANSPORT_MODES", "COL_TRIP_TYPE", "COL_HOUR", "COL_DATE")
        // A null path gives an in-memory database, so nothing is written to the app's files.
        val db = SQLiteDatabase.create(null)
        try {
            // Every column is text and _ID autoincrements, as the table stood at version 34.
            db.execSQL("create table historytrip(_ID integer primary key autoincrement, " + columns.joinToString { "$it text" } + ")")
            // Fills only the network, the from name and type, and the to name and type.
            fun search(to: String) = ContentValues().apply {
                put("COL_TRIP_NETWORK", "1"); put("COL_FROM_NAME", "Rue des Dames"); put("COL_FROM_TYPE", "ADDRESS")
                put("COLTO_NAME", to); put("COL_TO_TYPE", "STOP_AREA")
            }
            // insert returns the new row's id, which is kept to compare after the upgrade.
            val kept = db.insert(LastTripSearchTable.TABLE_HISTORY, null, search("Gare Centrale"))

            // the app's update, then a new search
            LastTripSearchTable.onUpgrade(db, 34, 38)
            // This search is inserted after onUpgrade, so it goes into the upgraded table.
            db.insert(LastTripSearchTable.TABLE_HISTORY, null, search("Université"))

            // Reads the rows newest id first, pairing each destination with its id, or with null
            // when the id is null.
            val ids = db.rawQuery("select _ID, COLTO_NAME from historytrip order by _ID desc", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(1) to (if (c.isNull(0)) null else c.getLong(0)) else null }.toList()
            }
            assertEquals(listOf("Université", "Gare Centrale"), ids.map { it.first })
            // The search added after the upgrade has an id of its own.
            assertNotNull(ids[0].second)
            // The search kept from before keeps the id that insert gave it.
            assertEquals(kept, ids[1].second)
        } finally {
            db.close()
        }
    }

    @Test
    fun aSearchKeepsItsAvoidTollsAndCriterionAfterAVersion35StoreIsUpgraded() {
        // the last searches of a version 35 store (the columns this search fills)
        val db = SQLiteDatabase.create(null)
        try {
            // The avoid-tolls and criterion columns read below do not exist in this table, so they
            // must come from onUpgrade.
            db.execSQL("create table historytrip(_ID integer primary key autoincrement, COL_TRIP_NETWORK text, COL_FROM_NAME text, COLTO_NAME text)")
            LastTripSearchTable.onUpgrade(db, 35, 38)

            // a search that avoids tolls and walks less, stored and read back
            val app = RuntimeEnvironment.getApplication()
            val values = ContentValues().apply { put("COL_TRIP_NETWORK", "1"); put("COL_FROM_NAME", "Rue des Dames"); put("COLTO_NAME", "Gare Centrale") }
            // contentValuesForStorage gives each option's column values; avoid tolls is set by
            // hand to true.
            values.putAll(TripParameterOptionAvoidTolls(app).apply { setManualValue(true) }.contentValuesForStorage)
            values.putAll(TripParameterOptionCriterion("LESS_WALKING").contentValuesForStorage)
            db.insert(LastTripSearchTable.TABLE_HISTORY, null, values)
            // The options that read the row back are built anew, so the values asserted come from
            // the stored row.
            val avoidTolls = TripParameterOptionAvoidTolls(app)
            val criterion = TripParameterOptionCriterion(app)
            // Only the two option columns are queried, and moveToFirst places the cursor on the
            // single row.
            db.query(LastTripSearchTable.TABLE_HISTORY, arrayOf(LastTripSearchTable.COL_AVOID_TOLLS, LastTripSearchTable.COL_CRITERION), null, null, null, null, null).use { c ->
                c.moveToFirst()
                // Each option reads its own column from the cursor.
                avoidTolls.retrieveFromStorage(c)
                criterion.retrieveFromStorage(c)
            }
            assertEquals(true to "LESS_WALKING", avoidTolls.value to criterion.value)
        } finally {
            db.close()
        }
    }
}
