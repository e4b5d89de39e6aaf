package com.calberio.homearoundme

import com.calberio.homearoundme.data.model.settings.SettingsHomeItem
import com.calberio.homearoundme.domain.home.GetHomeSettingsCardsUseCase
import com.calberio.homearoundme.ui.home.settings.BottomSheetSettingsViewModel
import com.calberio.model.core.data.layouts.HomePanelsV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 8: the cards settings list the layout's cards (the required one cannot be removed);
 * switching a card off is kept for the home widgets.
 */
@RunWith(RobolectricTestRunner::class)
class HomeCardsSettingsTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun cardSwitchedOffIsKept() {
        val app = HomeApp().launch()
        val viewModel = app.koin<BottomSheetSettingsViewModel>()
        val items = app.waitFor("the cards") { viewModel.items.value }

        val enabled = items.filterIsInstance<SettingsHomeItem.Enabled>()
        assertEquals(listOf("FAVOURITE_PLACES", "FAVOURITE_SCHEDULES", "RECENT_ROADMAP"), enabled.map { it.id })
        assertFalse("favourite places are required", enabled.first().canBeRemoved)

        viewModel.onItemClicked(enabled.first { it.id == "FAVOURITE_SCHEDULES" })

        val schedules = app.waitFor("the card kept off") {
            runBlocking { app.koin<GetHomeSettingsCardsUseCase>()() }.defaults
                .first { it.type == HomePanelsV2.FAVOURITE_SCHEDULES }.takeIf { !it.showed }
        }
        assertFalse(schedules.showed)
    }
}
