package com.calberio.route.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuDialogFragment
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule
import java.time.Duration

/** Job 12's date: the route screen's date button opens the bottom sheet menu of date options. */
@RunWith(RobolectricTestRunner::class)
class RouteDateOptionsTest {
    @get:Rule val backend = BackendRule()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theDateButtonOffersToLeaveNowAndLeavingNowSearchesAgain() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        app.waitFor("the tabs") { route.viewModel.displayTab.value?.second }

        route.toolbarBinding!!.date.performClick()
        val menu = app.waitFor("the date options") {
            app.activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetMenuDialogFragment>().singleOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 3 }
        }
        val leaveNow = menu.getChildAt(0)
        assertEquals(listOf(app.app.getString(R.string.leave_now)), leaveNow.texts())
        leaveNow.performClick()
        // the search waits a moment before it asks again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.waitFor("a search leaving now") { route.viewModel.journeyRequestLiveData.value?.dateTime as? JourneyRequest.RouteDateType.Now }
    }
}
