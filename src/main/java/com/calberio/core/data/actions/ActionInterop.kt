/*
 * Contract for reacting to a click on an Action from a NavigationFragment, with an optional
 * loading LiveData and an optional suspend success block.
 */
package com.calberio.core.data.actions

import androidx.lifecycle.MutableLiveData

import com.calberio.model.core.data.action.Action
import com.ncapdevi.fragnav.NavigationFragment

interface ActionInterop {
    fun onClick(
        action: Action,
        fragment: NavigationFragment,
        loader: MutableLiveData<Boolean>? = null,
        successBlock: (suspend () -> Unit)? = null
    )
}
