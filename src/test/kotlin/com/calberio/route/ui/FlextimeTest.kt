/*
 * Fixes the test server's clock to a weekday morning and launches the app. It then searches with
 * date null, so the route leaves now. Next it waits for the view model's flextime content and the
 * banner showing it. Finally it hides the banner the way the user would and checks that it is
 * gone.
 */
package com.calberio.route.ui

import android.view.View
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule
import java.time.Clock
import java.time.ZonedDateTime

/**
 * A search leaving now shows the flextime, when leaving a little later saves minutes on
 * the way; a search at a chosen date does not.
 */
@RunWith(RobolectricTestRunner::class)
class FlextimeTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun leavingNowOffersTheLaterDepartureThatSavesMinutes() {
        // 08:09 on a weekday: the tram has just left, the next one saves the wait at the stop
        val at = ZonedDateTime.ofInstant(AppDriver.nextWeekday(8).toInstant(), AppDriver.ZONE).withMinute(9)
        // Set before launch, so every answer of the server is built around this fixed time.
        backend.server.clock = Clock.fixed(at.toInstant(), AppDriver.ZONE)
        val app = AppDriver().launch()
        // date = null makes the request leave now rather than at a chosen time.
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE, date = null)

        val flextime = app.waitFor("the flextime") { route.viewModel.flextimeContent.value }
        assertTrue(flextime.savedTimesInMins > 0)
        // The suggested departure must come after the fixed now, and savedTimesInMins must be
        // positive.
        assertTrue(flextime.suggestedTime.toInstant().isAfter(at.toInstant()))
        app.waitFor("the flextime banner") { route.binding.flextimeContainerRoot.takeIf { it.visibility == View.VISIBLE } }

        route.viewModel.flextimeHiddenByUser()
        // idle lets the hidden state reach the view before the check.
        app.idle()
        assertEquals(View.GONE, route.binding.flextimeContainerRoot.visibility)
    }
}
