/*
 * Passes its rows to a ListDelegationAdapter, which asks the delegates manager which delegate
 * claims each row and uses that delegate to create and bind its view.
 */
package com.`is`.android.views.disruptions.states

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface

/**
 * The rows of one disruptions board, each drawn by the delegate that claims it.
 */
class DisruptionsStatesAdapter(
    delegatesManager: AdapterDelegatesManager<List<DisruptionsStatesAdapterInterface>>,
    items: List<DisruptionsStatesAdapterInterface>
) : ListDelegationAdapter<List<DisruptionsStatesAdapterInterface>>(delegatesManager) {
    init {
        // The rows are set only here; this class offers no other way to change them.
        setItems(items)
    }
}
