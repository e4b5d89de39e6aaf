/*
 * Shows one sublevel of transit-pass subscriptions and handles clicks on its rows. On creation it
 * reads the parent name and level from saved state, collects the matching passes and posts the
 * built rows to items. Each click handler then either posts a one-shot Event for a link or
 * sublevel, or launches a coroutine that toggles subscription state. The toggle handlers never
 * post to items themselves, so any visible change has to arrive through the fetch flow.
 */
package com.calberio.route.ui.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.option.orNull
import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.route.domain.subscriptions.BuildTransitPassSet
import com.calberio.route.domain.subscriptions.FetchSublevelTransitPasses
import com.calberio.route.domain.subscriptions.ToggleAllSubscriptionsInCategory
import com.calberio.route.domain.subscriptions.ToggleSubscriptionState
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.`is`.android.sharedextensions.onEachData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class SubscriptionsSublevelViewModel(
    savedInstanceState: SavedStateHandle,
    fetchSublevelTransitPasses: FetchSublevelTransitPasses,
    buildTransitPassSet: BuildTransitPassSet,
    private val toggleSubscriptionState: ToggleSubscriptionState,
    private val toggleAllSubscriptionsInCategory: ToggleAllSubscriptionsInCategory,
    private val tagManager: SDKTagManager
) : ViewModel() {

    private val _requestOpenLink = MutableLiveData<Event<String>>()
    val requestOpenLink: LiveData<Event<String>> = _requestOpenLink

    private val _requestOpenSublevel = MutableLiveData<Event<SubscriptionItem.Category>>()
    val requestOpenSublevel: LiveData<Event<SubscriptionItem.Category>> = _requestOpenSublevel

    private val _items = MutableLiveData<List<SubscriptionItem>>()
    val items: LiveData<List<SubscriptionItem>> = _items

    init {
        val category = savedInstanceState.get<String>("parent_name")
        val level = savedInstanceState.get<Int>("parent_level")

        // Both keys must be present; if either is missing, no fetch starts and items never
        // receives a value.
        if (level != null && category != null) {
            // Collection runs in viewModelScope and stops when the ViewModel is cleared. Each
            // emission that carries data replaces the whole list, while an empty result is skipped
            // and the previous list stays.
            fetchSublevelTransitPasses(category, level)
                .onEachData { transitPassSet ->
                    transitPassSet.orNull()?.let {
                        // postValue can be called from any thread, unlike setValue.
                        _items.postValue(
                            buildTransitPassSet(
                                it,
                                true,
                                true
                            )
                        )
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun onExplanationLinkClicked(item: SubscriptionItem.Value) {
        tagManager.track(Events.TRANSITPASS_ITEM_SHOW_HELP.value) {
            // orEmpty keeps the tag non-null when the pass has no name.
            tags = listOf(BaseTag("type", item.value.name.orEmpty()))
            mixpanel { }
        }
        // Without a link, only the tracking event fires.
        item.value.informationLink?.let { _requestOpenLink.postValue(Event(it)) }
    }

    fun onCategoryClicked(item: SubscriptionItem.Category) {
        tagManager.track(Events.TRANSITPASS_ITEM_CLICKED.value) {
            tags = listOf(BaseTag("type", item.value.name))
            mixpanel { }
        }
        _requestOpenSublevel.postValue(Event(item))
    }

    fun onValueClicked(item: SubscriptionItem.Value) {
        tagManager.track(Events.TRANSITPASS_ITEM_CLICKED.value) {
            tags = listOf(BaseTag("type", item.value.name.orEmpty()))
            mixpanel { }
        }
        viewModelScope.launch {
            // Sends the opposite of the row's current flag, so a pass with enabled true is set to
            // false. Repeated taps before a new list arrives send the same value again.
            toggleSubscriptionState(item.value.id, !item.value.enabled)
        }
    }

    fun onCategoryExplanationLinkClicked(item: SubscriptionItem.Category) {
        tagManager.track(Events.TRANSITPASS_ITEM_SHOW_HELP.value) {
            tags = listOf(BaseTag("type", item.value.name))
            mixpanel { }
        }
        item.value.informationLink?.let { _requestOpenLink.postValue(Event(it)) }
    }

    /**
     * This is the only click handler here that sends no tracking event.
     */
    fun onToggleAllClicked(item: SubscriptionItem.EnableAll) {
        viewModelScope.launch {
            // Every pass in this category and level gets the negation of item.toggled.
            toggleAllSubscriptionsInCategory(item.category, item.level, !item.toggled)
        }
    }
}
