package com.calberio.search

import androidx.preference.PreferenceManager
import com.calberio.search.data.place.model.SearchItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A search whose request fails (no server answers) shows no result instead of the places.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRequestFailureTest {

    @Test
    fun failedRequestShowsNoResult() {
        // the app's own server setting, on a port where nothing listens
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("KEY_ADDRESS_IP_CUSTOM_2", "http://127.0.0.1:9/").commit()
        val app = SearchApp().launch()
        app.pick()
        val screen = app.screen()
        app.type(screen, "gare")
        assertEquals(listOf(SearchItem.NoResult), app.waitFor("the answer") { app.rows(screen).takeIf { SearchItem.NoResult in it } })
    }
}
