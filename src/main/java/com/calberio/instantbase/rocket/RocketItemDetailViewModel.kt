/*
 * Exposes one rocket card to a detail screen: on creation it reads a service id from saved state
 * and collects the repository's card flow for that id. Each emitted item goes into a state flow,
 * which is republished as LiveData, next to two loading flags the screen can set.
 */
package com.calberio.instantbase.rocket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.repository.core.layouts.data.LayoutsRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RocketItemDetailViewModel(
    savedStateHandle: SavedStateHandle,
    layoutsRepository: LayoutsRepository
) :
    ViewModel() {

    private val _card = MutableStateFlow<RocketItem.Card?>(null)

    val card: LiveData<RocketItem.Card?> = _card.asLiveData()

    val primaryActionLoading = MutableLiveData(false)

    val secondaryActionLoading = MutableLiveData(false)


    init {
        // Without a service id nothing is collected and card stays null; otherwise collection
        // lasts as long as viewModelScope.
        savedStateHandle.get<String>("service")?.let { serviceId ->
            layoutsRepository.getCard(serviceId)
                .onEach { _card.value = it as RocketItem.Card }
                .launchIn(viewModelScope)
        }
    }
}
