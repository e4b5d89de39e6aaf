/*
 * Binds an enabled settings row each time it runs. It sets the header from the item's title, shows
 * the delete button only when the item can be removed, and makes a press on the reorder handle
 * start a drag through the listener. The payloads list is never read, so each partial rebind
 * repeats the full setup.
 */
package com.calberio.homearoundme.ui.home.settings

import android.view.MotionEvent
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.settings.SettingsHomeItem
import com.calberio.homearoundme.databinding.BottomSheetSettingsItemEnabledBinding

internal class SettingsAdapterEnabledAdapterDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<SettingsHomeItem.Enabled, BottomSheetSettingsItemEnabledBinding>,
    private val dragListener: OnStartDragListener
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        with(holder) {
            binding.header.text = item.title.getString(context)

            // Setting isVisible to false hides the delete button with GONE, so it takes no space
            // in the row.
            binding.delete.isVisible = item.canBeRemoved

            // Touching the reorder handle starts dragging this row
            binding.reorder.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(holder)
                }
                // Returning false leaves the event unconsumed, so the handle's own touch handling
                // still runs after the drag starts.
                false
            }
        }
    }
}
