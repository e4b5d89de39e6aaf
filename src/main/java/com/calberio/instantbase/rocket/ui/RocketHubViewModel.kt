/*
 * Turns the rocket list use case's stream of store responses into LiveData for a screen: a loading
 * flag, the current hub items and error messages. Collection starts in init and runs in
 * viewModelScope, so it stops when the ViewModel is cleared. The public action methods only post
 * one-shot Event values, such as opening a fragment or launching search, for an observer to
 * consume. getDelegates merges the adapter delegates from every action delegate.
 */
package com.calberio.instantbase.rocket.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.core.feature.rocket.IRocketHubItemsDelegate
import com.calberio.core.feature.rocket.RocketHubActionsDelegate
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.instantbase.rocket.GetRocketListUseCase
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.Pair

class RocketHubViewModel constructor(
    context: Context,
    rocketList: GetRocketListUseCase,
    val sdkTagManager: SDKTagManager,
    private val delegates: List<RocketHubActionsDelegate>,
    private val rocketHubItemsDelegate: IRocketHubItemsDelegate,
) : ViewModel() {

    private val _listItems = MutableLiveData<List<RocketHubItem>>()
    val listItems: LiveData<List<RocketHubItem>> get() = _listItems

    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> get() = _error

    /**
     * Starts false and is set here only by the response stream, but it is public and mutable, so
     * observers can also write it.
     */
    val loading = MutableLiveData(false)

    private val _goToAroundMeEvent = MutableLiveData<Event<ProximityFilters.Category>>()
    val goToAroundMeEvent: LiveData<Event<ProximityFilters.Category>> get() = _goToAroundMeEvent

    private val _openFragmentEvent = MutableLiveData<Event<Pair<Fragment, Bundle>>>()
    val openFragmentEvent: LiveData<Event<Pair<Fragment, Bundle>>> get() = _openFragmentEvent

    private val _launchSearchEvent = MutableLiveData<Event<Unit>>()
    val launchSearchEvent: LiveData<Event<Unit>> get() = _launchSearchEvent

    private val _closePrimaryActionViewEvent = MutableLiveData<Event<Unit>>()
    val closePrimaryActionViewEvent: LiveData<Event<Unit>> get() = _closePrimaryActionViewEvent

    private val _openPrimaryActionViewEvent = MutableLiveData<Event<Unit>>()
    val openPrimaryActionViewEvent: LiveData<Event<Unit>> get() = _openPrimaryActionViewEvent


    private val _animatePrimaryAction = MutableLiveData<Event<Unit>>()
    val animatePrimaryAction: LiveData<Event<Unit>> get() = _animatePrimaryAction

    init {
        rocketList()
            .onEach { response ->
                val isLoading = response is StoreResponse.Loading
                // Any response that is not Loading clears the flag before the branch runs, so a
                // response type that matches no branch still ends the loading state.
                if (!isLoading)
                    loading.value = false

                when {
                    isLoading -> {
                        loading.value = true
                    }
                    response is StoreResponse.Data -> {
                        // The whole list is replaced with the items delegate's mapping of
                        // response.value. The constructor's context is captured by this lambda, so
                        // it is kept for as long as the collection runs.
                        _listItems.value = rocketHubItemsDelegate.getRocketHubItems(context, response.value)
                    }
                    response is StoreResponse.Error.Exception -> {
                        // An exception without a localized message is shown by its description.
                        _error.value = Event(response.error.localizedMessage ?: response.error.toString())
                    }
                    response is StoreResponse.Error.Message -> {
                        // Error messages are wrapped in Event so that an observer can handle each
                        // one once and skip it on re-observation.
                        _error.value = Event(response.message)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Appends each action delegate's custom delegates in the order of the delegates list, keeping
     * each one's own order. An empty delegates list gives an empty array.
     */
    fun getDelegates(fm: FragmentManager, tag: String): Array<AdapterDelegate<List<RocketHubItem>>> {
        val result = mutableListOf<AdapterDelegate<List<RocketHubItem>>>()
        delegates.forEach { delegate ->
            result.addAll(delegate.getCustomDelegates(fm, tag))
        }
        return result.toTypedArray()
    }

    /**
     * LiveData's value setter must run on the main thread, so this method and the other event
     * posters below must be called from it.
     */
    fun goToAroundMe(type: ProximityFilters.Category) {
        _goToAroundMeEvent.value = Event(type)
    }

    fun openFragment(fragmentAndBundle: Pair<Fragment, Bundle>) {
        _openFragmentEvent.value = Event(fragmentAndBundle)
    }

    fun launchSearch() {
        _launchSearchEvent.value = Event(Unit)
    }

    fun animatePrimaryButton() {
        _animatePrimaryAction.value = Event(Unit)
    }

    fun closePrimaryActionView() {
        _closePrimaryActionViewEvent.value = Event(Unit)
    }

    fun openPrimaryActionView() {
        _openPrimaryActionViewEvent.value = Event(Unit)
    }
}
