/*
 * Backs the transit pass and mobility subscription screen: it turns a stream of fetched passes
 * into list items, exposes a loading flag, and raises wrapped requests to open links or a
 * sub-level. In its init block it starts collecting the pass stream for the ViewModel's lifetime,
 * and separately snapshots the user's saved itinerary ids once. Saving hands that snapshot to the
 * save use case, so the snapshot must exist before the user saves. Clicks send an analytics event
 * first, then either post a request or toggle a subscription in the background.
 */
package com.calberio.route.ui.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.ResponseOrigin
import com.calberio.core.domain.OpenBrowserUseCase
import com.calberio.core.utilities.result.branch
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.route.domain.subscriptions.BuildTransitPassRoot
import com.calberio.route.domain.subscriptions.SaveSubscriptions
import com.calberio.route.domain.subscriptions.SaveSubscriptions.SaveStatus
import com.calberio.route.domain.subscriptions.ToggleSubscriptionState
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem.Category
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.`is`.android.sharedextensions.onEachDataWithOrigin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart

/**
 * Option Usager (Ex : liste des passes transport et abonnements mobilité)
 */

class SubscriptionsViewModel(
    fetchTransitPasses: FetchTransitPasses,
    buildTransitPassRoot: BuildTransitPassRoot,
    val openBrowser: OpenBrowserUseCase,
    private val toggleSubscriptionState: ToggleSubscriptionState,
    private val saveSubscriptions: SaveSubscriptions,
    private val getUser: GetUserUseCase,
    private val tagManager: SDKTagManager
) : ViewModel() {

    private val _onSubscriptionsSaved = MutableLiveData<Event<SaveStatus>>()
    val onSubscriptionsSaved: LiveData<Event<SaveStatus>>
        get() = _onSubscriptionsSaved

    /**
     * Holds the built tree on success, or a single Empty item when a fetch reports an error.
     */
    private val _items = MutableLiveData<List<SubscriptionItem>>()
    val items: LiveData<List<SubscriptionItem>>
        get() = _items

    private val _requestOpenLink = MutableLiveData<Event<String>>()
    val requestOpenLink: LiveData<Event<String>>
        get() = _requestOpenLink

    private val _requestOpenSublevel = MutableLiveData<Event<Category>>()
    val requestOpenSublevel: LiveData<Event<Category>>
        get() = _requestOpenSublevel

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Stays empty until the init coroutine fills it, and also stays empty if the user lookup times
     * out.
     */
    private var initialState: Set<String> = setOf()

    init {
        // Each emission replaces the whole list, so cached data and a later network result each
        // redraw the screen in turn.
        fetchTransitPasses()
            .onEachDataWithOrigin { data, origin ->
                data.branch(
                    success = {
                        _items.postValue(
                            buildTransitPassRoot(
                                publicTransit = it.publicTransit,
                                msp = it.msp
                            )
                        )
                    },
                    error = {
                        _items.postValue(listOf(SubscriptionItem.Empty))
                    }
                )
                // Only a network response clears the spinner: a cached emission shows data while
                // loading stays true until the fetcher answers.
                if (origin == ResponseOrigin.Fetcher) _loading.postValue(false)
            }
            .onStart { _loading.postValue(true) }
            .launchIn(viewModelScope)

        /**
         * On initialise l'état avant tout changement
         */
        viewModelScope.launch {
            // If the user flow has not emitted within 2000 ms, the timeout cancels this coroutine
            // quietly and initialState stays empty.
            withTimeout(2000L) {
                // Only the first emitted user is read; later login changes do not update the
                // snapshot.
                val loginState = getUser().first() as UserInfo.Default?

                initialState =
                    loginState?.transitPassesItinerary?.map { it.itineraryId }?.toSet() ?: setOf()
            }
        }
    }

    fun onSaveSubscriptions() {
        viewModelScope.launch {
            // Gets the snapshot from init, not the current toggles, so the use case can compare
            // against the state before any edits.
            val response = saveSubscriptions(initialState)
            _onSubscriptionsSaved.postValue(Event(response))
        }
    }

    fun onExplanationLinkClicked(item: SubscriptionItem.Value) {
        tagManager.track(
            Events.TRANSITPASS_ITEM_SHOW_HELP.value,
            SubscriptionsViewModelOnExplanationLinkClickedClosure(item)
        )
        // A value with no information link is still tracked but opens nothing.
        item.value.informationLink?.let { _requestOpenLink.postValue(Event(it)) }
    }

    fun onCategoryExplanationLinkClicked(item: SubscriptionItem.Category) {
        tagManager.track(
            Events.TRANSITPASS_ITEM_SHOW_HELP.value,
            SubscriptionsViewModelOnCategoryExplanationLinkClickedClosure(item)
        )
        item.value.informationLink?.let { _requestOpenLink.postValue(Event(it)) }
    }

    fun onCategoryClicked(item: SubscriptionItem.Category) {
        tagManager.track(Events.TRANSITPASS_ITEM_CLICKED.value) {
            // Tags the click with the category's name under the key "type".
            tags = listOf(BaseTag("type", item.value.name))
            mixpanel { }
        }
        _requestOpenSublevel.postValue(Event(item))
    }

    fun onValueClicked(item: SubscriptionItem.Value) {
        tagManager.track(
            Events.TRANSITPASS_ITEM_CLICKED.value,
            SubscriptionsViewModelOnValueClickedClosure(item)
        )
        viewModelScope.launch {
            // The new state is the inverse of the enabled flag this item carried when it was
            // clicked.
            toggleSubscriptionState(
                id = item.value.id,
                newState = item.value.enabled.not()
            )
        }
    }
}
