/*
 * Checks HomeWidgetsViewModel's sections, each a pair of an optional header and its content list,
 * against the layout's cards, with the app launched through HomeApp and BackendRule as a rule. The
 * first test takes the view model from Koin and drives items by calling their click handlers with
 * the home fragment, then checks what opened: a fragment in the manager, or the intent Robolectric
 * recorded. The second builds its own view model with an extra provider in a private
 * ViewModelStore and clears that store even when the wait fails.
 */
package com.calberio.homearoundme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calberio.feature.interop.instantbase.favorites.GetFavoriteDestinationUseCase
import com.calberio.homearoundme.ui.home.settings.BottomSheetSettingsFragment
import com.calberio.homearoundme.ui.widgets.HomeWidgetsViewModel
import com.calberio.homearoundme.widgets.favorites.ui.UnsetFavorite
import com.calberio.homearoundme.widgets.ui.CardConfigurationWidget
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/**
 * The home widgets follow the layout's cards: the favourite places card has its title and
 * an "add" button, the configuration card has no header and opens the cards settings.
 */
@RunWith(RobolectricTestRunner::class)
class HomeWidgetsTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun widgetsFollowTheLayoutCards() {
        val app = HomeApp().launch()
        // Reading home waits for the home fragment with a view; the click handlers below are given
        // it.
        val home = app.home
        val viewModel = app.koin<HomeWidgetsViewModel>()
        val favouritePlaces = StringResource(R.string.home_bottom_sheet_header_favorite_places)

        val sections = app.waitFor("the widgets") {
            // Waits until both the titled favourite places section and a section without a header
            // are present, since the sections may fill in over several values.
            viewModel.sections.value.takeIf { list ->
                list.any { it.first?.title == favouritePlaces } && list.any { it.first == null }
            }
        }

        val header = sections.first { it.first?.title == favouritePlaces }.first!!
        assertEquals(StringResource(R.string.add), header.action?.name)
        val (configurationHeader, configuration) = sections.first { it.first == null }
        assertNull(configurationHeader)
        // Each single() fails unless the configuration content holds exactly one DataSection with
        // exactly one item, a CardConfigurationWidget.
        val card = (configuration.single() as DataSection).items.single() as CardConfigurationWidget

        // Called directly with the home fragment rather than through a tap on a row.
        card.onItemClicked(home)

        assertNotNull(app.waitFor("the cards settings") { app.find<BottomSheetSettingsFragment>() })

        // the unset home slot opens the favourite place form for home
        val unsetHome = app.waitFor("the unset home slot") {
            // Read anew from the live sections on each try; the first UnsetFavorite of the
            // favourite places section is taken.
            viewModel.sections.value.firstOrNull { it.first?.title == favouritePlaces }?.second
                ?.filterIsInstance<DataSection>()?.flatMap { it.items }?.filterIsInstance<UnsetFavorite>()?.firstOrNull()
        }
        unsetHome.onAddFavoriteClicked(home)
        // Robolectric records the started intent instead of starting the form; it is checked by
        // class name and by the icon extra, given as the enum's string.
        val form = shadowOf(app.activity).nextStartedActivityForResult.intent
        assertEquals(FavoriteDestinationCreateActivity::class.java.name, form.component?.className)
        assertEquals(FavoritePlace.Icon.HOME.toString(), form.getStringExtra(FavoriteDestinationCreateActivity.SELECTED_ICON))
    }

    @Test
    fun aPanelWithTwoProvidersShowsTheSectionOfEach() {
        val app = HomeApp().launch()
        val koin = GlobalContext.get()
        // the favourite places panel fed by two providers, whose flows keep going as the app's do
        val providers = koin.getAll<WidgetDataProvider>() + koin.get<GetFavoriteDestinationUseCase>()
        val store = ViewModelStore()
        // A factory is needed because this view model takes the provider list as a constructor
        // argument.
        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HomeWidgetsViewModel(app.app, koin.get(), koin.get(), providers) as T
        })[HomeWidgetsViewModel::class.java]
        val favouritePlaces = StringResource(R.string.home_bottom_sheet_header_favorite_places)
        try {
            // A shorter 5 s timeout; the section's content list must hold exactly two entries.
            app.waitFor("a favourite places section from each provider", timeoutMs = 5_000) {
                viewModel.sections.value.firstOrNull { it.first?.title == favouritePlaces }?.second?.takeIf { it.size == 2 }
            }
        } finally {
            // Clearing the store calls the view model's onCleared, so the flows it collects stop
            // before the next test.
            store.clear()
        }
    }
}
