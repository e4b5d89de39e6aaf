/*
 * Sets up the bind step for error rows, so each time the holder is bound, its binding receives
 * that holder's current error item.
 */
package com.calberio.route.ui.result

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.databinding.ResultItemErrorBinding

internal object ResultAdapterErrorDelegateClosure2 : (AdapterDelegateViewBindingViewHolder<JourneyItem.Result.JourneyError, ResultItemErrorBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<JourneyItem.Result.JourneyError, ResultItemErrorBinding>) {
        holder.bind {
            // The item is read inside the block because it is only set when binding happens, not
            // when this setup runs.
            holder.binding.setError(holder.item)
        }
    }
}
