/*
 * Checks the route screen's error state when the search request cannot reach a server. The test
 * points both the stored server setting and Parameters at the same unreachable address before
 * launching, so the first search fails. It then reads the transport tab's error message and finds
 * the refresh button shown and the result list gone on the current page.
 */
package com.calberio.route.ui

import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule

/**
 * A search whose request fails (no server answers) says the network is not reached and offers to
 * search again.
 */
@RunWith(RobolectricTestRunner::class)
class RouteRequestFailureTest {

    /** The app's start and end as in every test (its screens closed at the end); the test then points it at a dead port. */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun failedRequestShowsTheNetworkMessageAndTheRefreshButton() {
        // the app's own server setting, on a port where nothing listens
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("KEY_ADDRESS_IP_CUSTOM_2", "http://127.0.0.1:9/").commit()
        // Parameters keeps the address an earlier test of this JVM gave it: its own setter moves it too
        com.`is`.android.Parameters.setAddress(RuntimeEnvironment.getApplication(), "http://127.0.0.1:9/", true)
        // The launch comes only after both settings are changed, so the first search already goes
        // to the dead port.
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)

        val message = app.resultError(route, RouteTabs.Itinerary.TRANSPORT)
        assertEquals(app.app.getString(R.string.error_network_not_connected), message)
        // The current page fragment is found by the tag "f" plus the pager's current index. The
        // refresh button and the list live in that page's view.
        val page = route.childFragmentManager.findFragmentByTag("f${route.binding.viewPager.currentItem}")!!.requireView()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.refreshButton).visibility)
        assertEquals(View.GONE, page.findViewById<RecyclerView>(R.id.recyclerView).visibility)
    }
}
