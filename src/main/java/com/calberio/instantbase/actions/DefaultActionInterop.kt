/*
 * Implements ActionInterop by forwarding a click to the action's onClickEventFromType, passing the
 * fragment, null as the second argument, and the loader and success block unchanged.
 */
package com.calberio.instantbase.actions

import androidx.lifecycle.MutableLiveData

import com.calberio.core.data.actions.ActionInterop
import com.calberio.model.core.data.action.Action
import com.ncapdevi.fragnav.NavigationFragment

class DefaultActionInterop : ActionInterop {

    override fun onClick(
        action: Action,
        fragment: NavigationFragment,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) = action.onClickEventFromType(
        fragment,
        null,
        loader = loader,
        successBlock = successBlock
    )
}
