/*
 * Relays favourite-count changes to observers as LiveData, each count wrapped in an Event.
 */
package com.`is`.android.views.schedules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calberio.sdk.result.Event

class SchedulesTabFragmentViewModel : ViewModel(), FavoriteCountChangeListener {

    private val _favoriteCountChanged = MutableLiveData<Event<Int>>()
    val favoriteCountChanged: LiveData<Event<Int>>
        get() = _favoriteCountChanged

    override fun onFavoriteCountChanged(remainingFavoriteCount: Int) {
        // postValue lets this be called from any thread, but if several counts arrive before the
        // main thread runs, observers see only the last one.
        _favoriteCountChanged.postValue(Event(remainingFavoriteCount))
    }

}
