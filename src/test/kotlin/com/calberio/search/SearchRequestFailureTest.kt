/*
 * Points the app's server address at port 9 on the loopback before launching, so no search request
 * gets an answer. It then types a query and expects the list to hold only NoResult.
 */
package com.calberio.search

import androidx.preference.PreferenceManager
import com.calberio.search.data.place.model.SearchItem
import com.`is`.android.Parameters
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule

/**
 * A search whose request fails (no server answers) shows no result instead of the places.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRequestFailureTest {

    /** The app's start and end as in every test (its screens closed at the end); the test then points it at a dead port. */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun failedRequestShowsNoResult() {
        // the app's own server setting, on a port where nothing listens
        // (stored where Koin reads it first, and through Parameters, which keeps the preferences it was first given)
        val app = RuntimeEnvironment.getApplication()
        // commit writes at once, so the value is stored before launch builds the app's graph.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY_ADDRESS_IP_CUSTOM_2", "http://127.0.0.1:9/").commit()
        // Both settings must come before SearchApp().launch(), which reads them.
        Parameters.setAddress(app, "http://127.0.0.1:9/", true)
        val search = SearchApp().launch()
        search.pick()
        val screen = search.screen()
        search.type(screen, "gare")
        // waitFor returns as soon as NoResult appears; assertEquals then requires it to be the
        // only row.
        assertEquals(listOf(SearchItem.NoResult), search.waitFor("the answer") { search.rows(screen).takeIf { SearchItem.NoResult in it } })
    }
}
