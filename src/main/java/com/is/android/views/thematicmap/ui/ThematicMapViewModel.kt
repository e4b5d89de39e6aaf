/*
 * Holds the thematic map's screen state. A seek bar position chooses one of five traffic layers,
 * updates the timer label resource and emits a one-shot layer event. A tap on subscriptions sends
 * an analytics event, then asynchronously emits whether a user is connected.
 */
package com.`is`.android.views.thematicmap.ui

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.R
import com.`is`.android.views.thematicmap.model.ThematicLayer
import kotlinx.coroutines.launch

class ThematicMapViewModel(
    private val tokenRepository: TokenRepository,
    private val sdkTagManager: SDKTagManager,
) : ViewModel() {

    /**
     * The value 4 equals the highest progress mapped to a distinct layer in onSeekBarChanged.
     */
    val timerSeekBarLimit = 4
    val timerResource: ObservableInt = ObservableInt(R.string.thematic_map_timer_0)

    var currentLayer: ThematicLayer = ThematicLayer.TrafficColor0

    private val _layerChangedAction = MutableLiveData<Event<ThematicLayer>>()
    val layerChangedAction: LiveData<Event<ThematicLayer>>
        get() = _layerChangedAction

    private val _navigateToSubscriptionsAllowed = MutableLiveData<Event<Boolean>>()
    val navigateToSubscriptionsAllowed: LiveData<Event<Boolean>> = _navigateToSubscriptionsAllowed

    fun onSeekBarChanged(progress: Int) {
        // For example, progress 2 gives TrafficColor30, and any unmapped value such as 5 or -1
        // falls back to TrafficColor0.
        currentLayer = when (progress) {
            1 -> ThematicLayer.TrafficColor15
            2 -> ThematicLayer.TrafficColor30
            3 -> ThematicLayer.TrafficColor45
            4 -> ThematicLayer.TrafficColor60
            else -> ThematicLayer.TrafficColor0
        }
        // The label is updated before the layer event is emitted, so both reflect the same layer.
        timerResource.set(currentLayer.trafficResource)
        _layerChangedAction.value = Event(currentLayer)
    }

    fun onNavigateToSubscriptions() {
        sdkTagManager.track(Events.THEMATICMAPS_ROAD_ALERTS.value) {
            mixpanel { }
        }
        viewModelScope.launch{
            // postValue delivers the result asynchronously, after the analytics call above has
            // already been made.
            _navigateToSubscriptionsAllowed.postValue(Event(tokenRepository.hasConnectedUser()))
        }
    }
}
