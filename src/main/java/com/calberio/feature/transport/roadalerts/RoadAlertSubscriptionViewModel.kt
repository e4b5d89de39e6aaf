/*
 * Backs a road-alert subscription screen: on creation it streams the user's subscriptions from the
 * repository, turns each result into list rows or a single placeholder row, and tracks loading.
 * Taps toggle a location's enabled flag inside the posted list itself, so that list is the only
 * copy of pending edits. onUpdateDone then sends just the enabled entries to the repository and
 * reports through a one-shot event whether the screen may close.
 */
package com.calberio.feature.transport.roadalerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dropbox.android.external.store4.StoreRequest
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.branch
import com.calberio.feature.transport.roadalerts.adapter.SubscriptionItem
import com.calberio.repository.core.data.transport.trafficinfos.TrafficInfosRepository
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.onEachData
import com.`is`.android.sharedextensions.onEachNotLoading

import java.net.HttpURLConnection

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart

internal class RoadAlertSubscriptionViewModel(
    private val repository: TrafficInfosRepository,
) : ViewModel() {

    val listItems: LiveData<List<SubscriptionItem>> get() = _listItems
    private val _listItems = MutableLiveData<List<SubscriptionItem>>()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _allowQuitting = MutableLiveData<Event<Boolean>>()
    val allowQuitting: LiveData<Event<Boolean>> get() = _allowQuitting

    init {
        // Cached data is emitted first and a refresh from the source is requested, so the list can
        // be posted more than once.
        repository.subscriptions
            .stream(StoreRequest.cached(Unit, refresh = true))
            .onEachData { result ->
                result.branch(
                    success = { alerts ->
                        val items = alerts.map(SubscriptionItem::Location)
                        _listItems.postValue(items.ifEmpty { listOf(SubscriptionItem.Empty) })
                    },
                    error = {
                        val item = when (it.code) {
                            // Errors always yield exactly one row: 401 shows NotLogged, 404 and
                            // 500 show Error, and any other code falls back to Empty, the same row
                            // an empty success shows.
                            HttpURLConnection.HTTP_UNAUTHORIZED -> SubscriptionItem.NotLogged
                            HttpURLConnection.HTTP_NOT_FOUND,
                            HttpURLConnection.HTTP_INTERNAL_ERROR,
                            -> SubscriptionItem.Error
                            else -> SubscriptionItem.Empty
                        }

                        _listItems.postValue(listOf(item))
                    }
                )
            }
            .onStart { _loading.postValue(true) }
            .onEachNotLoading { _loading.postValue(false) }
            .launchIn(viewModelScope)
    }

    fun onLocationClicked(item: SubscriptionItem.Location) {
        val currentItems = _listItems.value.orEmpty()
        val updatedItems = currentItems.map {
            // Rows are matched by themeKey, so every Location row sharing the tapped key flips,
            // while all other rows pass through unchanged.
            if (it is SubscriptionItem.Location && it.value.themeKey == item.value.themeKey) {
                it.copy(value = it.value.copy(enabled = !it.value.enabled))
            } else {
                it
            }
        }
        _listItems.postValue(updatedItems)
    }

    fun onUpdateDone() {
        // Disabled locations are left out rather than sent as disabled, so the request carries
        // only the subscriptions to keep.
        val updatedSubscriptions = _listItems.value.orEmpty()
            .filterIsInstance<SubscriptionItem.Location>()
            .filter { it.value.enabled }
            .map { it.value }

        viewModelScope.task(loading = _loading) {
            request {
                repository.updateSubscriptions(updatedSubscriptions)
            }
            success {
                _allowQuitting.postValue(Event(true))
            }
            error {
                _allowQuitting.postValue(Event(false))
            }
        }
    }

}
