/*
 * Checks the home's card settings, both through their view model and through the screens. The
 * first test reads the cards from BottomSheetSettingsViewModel, switches one off, and then reads
 * the stored state back through GetHomeSettingsCardsUseCase. The second test logs in before
 * launch, scrolls the home sheet to its settings row, deletes the trips card in the settings
 * screen, goes back, and waits for the home list to drop that card.
 */
package com.calberio.homearoundme

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.settings.SettingsHomeItem
import com.calberio.homearoundme.domain.home.GetHomeSettingsCardsUseCase
import com.calberio.homearoundme.ui.home.HomeBottomSheetFragment
import com.calberio.homearoundme.ui.home.settings.BottomSheetSettingsFragment
import com.calberio.homearoundme.ui.home.settings.BottomSheetSettingsViewModel
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.views.home.bottomsheet.adapter.CardsSettings
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteHeader
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * The cards settings list the layout's cards (the required one cannot be removed);
 * switching a card off is kept for the home widgets, and the home's card list, which ends with the
 * row opening these settings, leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class HomeCardsSettingsTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun cardSwitchedOffIsKept() {
        val app = HomeApp().launch()
        // Launch has run, so the Koin graph resolves the view model directly, without going
        // through its fragment.
        val viewModel = app.koin<BottomSheetSettingsViewModel>()
        val items = app.waitFor("the cards") { viewModel.items.value }

        val enabled = items.filterIsInstance<SettingsHomeItem.Enabled>()
        // This checks both which cards are enabled and their order.
        assertEquals(listOf("FAVOURITE_PLACES", "FAVOURITE_SCHEDULES", "RECENT_ROADMAP", "TOD_TRIPS"), enabled.map { it.id })
        assertFalse("favourite places are required", enabled.first().canBeRemoved)

        // A click on an enabled card switches it off.
        viewModel.onItemClicked(enabled.first { it.id == "FAVOURITE_SCHEDULES" })

        // The use case is called again on every poll, using runBlocking on the test thread, until
        // the schedules card reads as not shown.
        val schedules = app.waitFor("the card kept off") {
            runBlocking { app.koin<GetHomeSettingsCardsUseCase>()() }.defaults
                .first { it.type == HomePanelsV2.FAVOURITE_SCHEDULES }.takeIf { !it.showed }
        }
        assertFalse(schedules.showed)
    }

    @Test
    fun cardRemovedInTheSettingsLeavesTheHome() {
        val app = HomeApp()
        // The login happens before launch, so the home built at launch sees a logged-in user.
        assertTrue(runBlocking { app.koin<UserRepository>().login("demo", "calbe-demo", null) } is Result.Success)
        app.launch()
        val sheet = app.waitFor("the home sheet") { app.find<HomeBottomSheetFragment>()?.takeIf { it.view != null } }
        // orEmpty turns a null list into an empty one, so the conditions below stay false instead
        // of throwing.
        fun cards() = sheet.viewModel.bottomSheetList.value.orEmpty()
        // The settings row must be last, and the trips card must be present before it is removed.
        app.waitFor("the trips card, then the settings row") { cards().takeIf { list -> list.any { it is UserJourneyTod } && list.last() is CardsSettings } }

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
        // other cards land meanwhile: the row is the last one once the list shows it
        app.waitFor("the settings button") {
            // The last index is read again on every poll because cards keep arriving. The scroll
            // and idle then bind that position's view holder.
            val last = cards().lastIndex
            list.scrollToPosition(last)
            app.idle()
            list.findViewHolderForAdapterPosition(last)?.itemView?.findViewById<View>(R.id.button)
        }.performClick()

        val settings = app.waitFor("the cards settings") { app.find<BottomSheetSettingsFragment>()?.view }
        assertEquals(app.app.getString(R.string.home_cards_settings_header), settings.findViewById<TextView>(R.id.header).text.toString())
        val rows = settings.findViewById<RecyclerView>(R.id.recyclerView)
        val trips = app.app.getString(R.string.home_widget_tod_trips_title)
        // Only attached child rows are searched. A row is matched by its header text against the
        // trips card's title.
        app.waitFor("the trips card's row") {
            (0 until rows.childCount).map(rows::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.header)?.text?.toString() == trips }
        }.findViewById<View>(R.id.delete).performClick()
        // Back returns to the home sheet, whose list should now be rebuilt without the card.
        app.activity.onBackPressed()

        // The FavoriteHeader condition keeps an empty or unfinished list from passing the none()
        // check trivially.
        app.waitFor("the home without the trips card") { cards().takeIf { list -> list.none { it is UserJourneyTod } && list.any { it is FavoriteHeader } } }
    }
}
