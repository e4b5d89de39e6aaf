/*
 * Keeps the menu rows and the close requests as LiveData. The rows start as an empty list, so an
 * observer gets a value before setItems is first called.
 */
package com.calberio.core.ui.bottomsheetmenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.sdk.result.Event

/**
 * Shared by [BottomSheetMenu] and the menu sheet it opens: holds the rows shown and asks the
 * sheet to close.
 */
class BottomSheetMenuViewModel : ViewModel() {

    private val _items = MutableLiveData<List<BottomSheetMenuItem>>(emptyList())
    val items: LiveData<List<BottomSheetMenuItem>> = _items

    private val _hideEvent = MutableLiveData<Event<Unit>>()
    val hideEvent: LiveData<Event<Unit>> = _hideEvent

    fun setItems(list: List<BottomSheetMenuItem>) {
        // Assigns value rather than calling postValue, so setItems and hide must run on the main
        // thread.
        _items.value = list
    }

    fun hide() {
        // Each call wraps Unit in a new Event, so every close request is a distinct value.
        _hideEvent.value = Event(Unit)
    }
}
