package com.`is`.android.views.disruptions

import android.view.View
import androidx.preference.PreferenceManager
import com.`is`.android.Parameters
import com.`is`.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Job 39, offline: a board whose request fails says the network is not reachable and offers to
 * refresh, instead of an empty board.
 */
@RunWith(RobolectricTestRunner::class)
class DisruptionBoardFailureTest {

    @Test
    fun aBoardWhoseRequestFailsOffersToRefresh() {
        // the network as the app stored it on an earlier run; the server setting on a port where
        // nothing listens, set through the app's own setter (Parameters keeps the preferences it
        // was first given)
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("NetworkLocalDataSource.pref_network", File(System.getProperty("basedir", "."), "stubs/backend/data/network.json").readText())
            .commit()
        Parameters.setAddress(context, "http://127.0.0.1:9/", true)
        val app = TrafficApp().launch()
        val board = app.board(app.openHub(), DisruptionsType.BOARDS_LINES)

        val refresh = app.waitFor("the refresh button") {
            board.binding.refreshButton.takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals(View.GONE, board.binding.recyclerView.visibility)
        assertEquals(app.app.getString(R.string.error_network_not_connected), board.binding.errorTextView.text.toString())
        assertEquals(View.VISIBLE, refresh.visibility)
    }

}
