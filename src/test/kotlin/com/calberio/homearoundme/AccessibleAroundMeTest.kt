package com.calberio.homearoundme

import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleViewModel
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 7: accessible around me lists the stops within a few metres of the user. Without a location
 * it looks around the network's position, where no stop stands that close, and says so.
 */
@RunWith(RobolectricTestRunner::class)
class AccessibleAroundMeTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun noStopCloseToTheNetworkPositionGivesAnEmptyArea() {
        val app = HomeApp().launch()
        val viewModel = app.koin<AroundMeAccessibleViewModel>()

        assertNotNull(app.waitFor("the empty area") { viewModel.emptyArea.value })
    }
}
