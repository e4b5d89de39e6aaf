/*
 * Click handler for an enabled settings row that passes the holder's current item to the removal
 * callback and ignores the clicked view.
 */
package com.calberio.homearoundme.ui.home.settings

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.settings.SettingsHomeItem
import com.calberio.homearoundme.databinding.BottomSheetSettingsItemEnabledBinding

internal class SettingsAdapterEnabledAdapterDelegateClosure2x1(
    private val onRemoveClicked: (SettingsHomeItem) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<SettingsHomeItem.Enabled, BottomSheetSettingsItemEnabledBinding>
) : (View) -> Unit {

    /**
     * The item is read from the holder at click time, so a reused holder reports whichever item it
     * is bound to when tapped.
     */
    override fun invoke(v: View) = onRemoveClicked(holder.item)
}
