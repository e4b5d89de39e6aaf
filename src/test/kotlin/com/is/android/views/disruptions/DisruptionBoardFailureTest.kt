/*
 * Starts the app with a stored network but a server address on which nothing listens, then checks
 * that the lines disruption board hides its list and shows the generic error with a refresh
 * button. Both values are written to the default shared preferences before launch, and Parameters
 * gets the same address, so every path the app reads sends its request to the dead port.
 */
package com.`is`.android.views.disruptions

import android.view.View
import androidx.preference.PreferenceManager
import com.`is`.android.Parameters
import com.`is`.android.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule
import java.io.File

/**
 * Offline, a board whose request fails says so and offers to refresh, instead of an empty
 * board.
 */
@RunWith(RobolectricTestRunner::class)
class DisruptionBoardFailureTest {

    /** The app's start and end as in every test (its screens closed at the end); the test then points it at a dead port. */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun aBoardWhoseRequestFailsOffersToRefresh() {
        // the network as the app stored it on an earlier run; the server setting on a port where
        // nothing listens, also through Parameters' setter (it keeps the preferences it was first
        // given), as the backend rule does
        val context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so both values are stored before the app launches and reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("NetworkLocalDataSource.pref_network", File(System.getProperty("basedir", "."), "stubs/backend/data/network.json").readText())
            .putString("KEY_ADDRESS_IP_CUSTOM_2", "http://127.0.0.1:9/")
            .commit()
        Parameters.setAddress(context, "http://127.0.0.1:9/", true)
        val app = TrafficApp().launch()
        val board = app.board(app.openHub(), DisruptionsType.BOARDS_LINES)

        // The refresh button becomes visible only once the request has failed, so the test waits
        // for it.
        val refresh = app.waitFor("the refresh button") {
            board.binding.refreshButton.takeIf { it.visibility == View.VISIBLE }
        }
        // The list stays hidden instead of showing an empty board.
        assertEquals(View.GONE, board.binding.recyclerView.visibility)
        // the app's interceptors (safeProceed) answer a failed connection with a 503 reply, so the
        // board gives the generic error rather than the no-connection one
        assertEquals(app.app.getString(R.string.error_generic), board.binding.errorTextView.text.toString())
        assertEquals(View.VISIBLE, refresh.visibility)
    }

}
