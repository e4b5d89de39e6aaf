/*
 * Backs the home-card settings sheet: it turns the stored card defaults into one list of enabled
 * cards, an optional divider and disabled cards, and publishes that list through `items`.
 * `swapEnabledItems` reorders the list and `onItemClicked` moves a card between the enabled and
 * disabled groups. Both hand the resulting list to `updateHomeCard` on the IO dispatcher, so the
 * list order is what gets persisted. The layout rule all three paths keep is enabled cards first,
 * then a `Divider`, then disabled cards, with the divider present only while at least one disabled
 * card exists.
 */
package com.calberio.homearoundme.ui.home.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.settings.SettingsHomeItem
import com.calberio.homearoundme.domain.home.GetHomeSettingsCardsUseCase
import com.calberio.homearoundme.domain.home.UpdateHomeSettingsCardUseCase
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import java.util.Collections
import kotlinx.coroutines.launch

class BottomSheetSettingsViewModel(
    getHomeCard: GetHomeSettingsCardsUseCase,
    private val updateHomeCard: UpdateHomeSettingsCardUseCase,
    private val dispatcher: CoroutinesDispatcherProvider
) : ViewModel() {
    /**
     * Stays null until the init coroutine finishes, so until then `swapEnabledItems` does nothing
     * and `onItemClicked` returns early.
     */
    private val _items = MutableLiveData<List<SettingsHomeItem>>()
    val items: LiveData<List<SettingsHomeItem>> = _items

    init {
        viewModelScope.launch {
            val defaults = getHomeCard().defaults
            val enabledItems = arrayListOf<SettingsHomeItem>()
            val disableItems = arrayListOf<SettingsHomeItem>()
            // Cards keep the order of `defaults` within their group, because each is appended to
            // the list for its group.
            defaults.forEach { cardOption ->
                val title = when (cardOption.type) {
                    HomePanelsV2.ONGOING_TRIPS -> R.string.home_booking_ongoing_title
                    HomePanelsV2.INCOMING_TRIPS -> R.string.home_booking_incoming_title
                    HomePanelsV2.FAVOURITE_PLACES -> R.string.home_bottom_sheet_header_favorite_places
                    HomePanelsV2.FAVOURITE_BIKESHARINGSTATION -> R.string.home_bottom_sheet_header_favorite_stations
                    HomePanelsV2.SAVED_ROADMAPS -> R.string.home_bottom_sheet_header_favorite_journeys
                    HomePanelsV2.SAVED_ROADMAPS_V2 -> R.string.home_bottom_sheet_header_favorite_journeys
                    HomePanelsV2.RECENT_ROADMAP -> R.string.home_bottom_sheet_header_favorite_journeys
                    HomePanelsV2.FAVOURITE_SCHEDULES -> R.string.home_transit_section_schedules
                    HomePanelsV2.TOD_TRIPS -> R.string.home_widget_tod_trips_title
                    HomePanelsV2.ETICKET_IN_USE -> R.string.home_bottom_eticket_title
                    HomePanelsV2.PROPOSED_RIDESHARING_TRIPS -> R.string.home_widget_proposed_ridesharing_trips
                    HomePanelsV2.NETWORK_MAPS -> R.string.home_bottom_sheet_header_network_plans
                    HomePanelsV2.NEWS_FEED -> R.string.home_widget_news_feed
                    // these cards are not offered in the settings
                    HomePanelsV2.ACTIVE_RIDESHARING_TRIPS -> return@forEach
                    HomePanelsV2.CONFIGURATION -> return@forEach
                }

                // A shown card that is required gets `canBeRemoved` false.
                if (cardOption.showed) {
                    enabledItems.add(
                        SettingsHomeItem.Enabled(
                            id = cardOption.type.name,
                            title = StringResource(title),
                            canBeRemoved = cardOption.required.not()
                        )
                    )
                } else {
                    disableItems.add(
                        SettingsHomeItem.Disabled(
                            id = cardOption.type.name,
                            title = StringResource(title)
                        )
                    )
                }
            }
            // With no disabled cards there is no divider, e.g. two shown cards give [A, B], not
            // [A, B, Divider].
            val items =
                if (disableItems.isNotEmpty()) enabledItems + SettingsHomeItem.Divider() + disableItems else enabledItems
            _items.value = items
        }
    }

    fun swapEnabledItems(itemPos: Int, targetPos: Int) {
        // Swaps inside the list already held by `_items` and never reassigns `_items.value`, so
        // observers get no new emission for a drag.
        _items.value?.let {
            Collections.swap(it, itemPos, targetPos)
            viewModelScope.launch(dispatcher.io) {
                updateHomeCard(it)
            }
        }
    }

    fun onItemClicked(item: SettingsHomeItem) {
        // Works on a copy, so the published list is only replaced at the end. The clicked item
        // must be in the list, since `removeAt(indexOf(...))` is given the index found for it.
        val currentItems = items.value?.toMutableList() ?: return
        when (item) {
            is SettingsHomeItem.Enabled -> {
                currentItems.removeAt(currentItems.indexOf(item))

                // disabled cards sit below a divider, add one if none is there yet
                if (currentItems.firstOrNull { it is SettingsHomeItem.Divider } == null) {
                    currentItems.add(SettingsHomeItem.Divider())
                }
                // A disabled card is appended at the end, after the divider.
                currentItems.add(SettingsHomeItem.Disabled(item.id, item.title))
            }
            is SettingsHomeItem.Disabled -> {
                currentItems.removeAt(currentItems.indexOf(item))
                // The divider's index is where the enabled block ends. For [A, Divider, B],
                // clicking B leaves [A, Divider], and B is inserted at index 1, giving [A, B,
                // Divider].
                val indexDivider =
                    currentItems.firstOrNull { it is SettingsHomeItem.Divider }?.let {
                        currentItems.indexOf(it)
                    } ?: items.value?.size
                    ?: 0
                currentItems.add(indexDivider, SettingsHomeItem.Enabled(item.id, item.title))

                // Drops the divider once no disabled card is left, so [A, B, Divider] from the
                // example becomes [A, B].
                if (currentItems.firstOrNull { it is SettingsHomeItem.Disabled } == null) {
                    currentItems.firstOrNull { it is SettingsHomeItem.Divider }
                        ?.also { currentItems.removeAt(currentItems.indexOf(it)) }
                }
            }
            is SettingsHomeItem.Divider -> Unit // ignore
        }
        // A `Divider` click also reaches this point, so the unchanged list is republished and
        // persisted.
        _items.value = currentItems
        viewModelScope.launch(dispatcher.io) {
            updateHomeCard(currentItems)
        }
    }
}
