/*
 * Drives a seek-bar row whose bar counts steps rather than raw values. Each bind sets the bar's
 * max to max divided by stepper. The change listener turns progress back into a value, pulls it up
 * to min and labels it with suffix. Releasing the thumb reports progress times stepper to
 * trackingDone.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.widget.SeekBar

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSeekBarBinding

internal object SettingsAdapterSeekBarDelegateClosure2 :
    (AdapterDelegateViewBindingViewHolder<SettingsItem.SeekBar, SettingsItemSeekBarBinding>) -> Unit {
    override fun invoke(
        viewHolder: AdapterDelegateViewBindingViewHolder<SettingsItem.SeekBar, SettingsItemSeekBarBinding>
    ) {
        // The listener is set once and reads viewHolder.item only when it fires, so it follows the
        // item that is bound at that time.
        viewHolder.binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Because of the clamp in onProgressChanged, the value passed is never below the
                // step that holds min.
                viewHolder.item.trackingDone.invoke(seekBar.progress * viewHolder.item.stepper)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Example: with stepper 5 and progress 1, the value is 5.
                var value = viewHolder.item.stepper * progress
                // Continuing the example with min 10: the value is raised to 10 and the bar moves
                // to step 2. That programmatic change fires this method again with a value that
                // passes the check.
                if (value < viewHolder.item.min) {
                    value = viewHolder.item.min
                    seekBar.progress = value / viewHolder.item.stepper
                }
                // The label shows the value and then the suffix with no space between them, such
                // as "10" plus the suffix.
                viewHolder.binding.distance.text =
                    "${value}${viewHolder.item.suffix}"
            }
        })

        viewHolder.bind {
            viewHolder.binding.data = viewHolder.item
            // Integer division: max 100 with stepper 5 gives 20 steps, while max 102 also gives 20
            // and drops the remainder.
            viewHolder.binding.seekBar.max = viewHolder.item.max / viewHolder.item.stepper
        }
    }
}
