/*
 * Fills one menu row from an item and makes a tap run the item's action.
 */
package com.calberio.core.ui.bottomsheetmenu

import androidx.recyclerview.widget.RecyclerView

import com.calberio.core.databinding.BottomSheetMenuItemBinding

class BottomSheetMenuViewHolder(
        private val viewModel: BottomSheetMenuViewModel,
        private val binding: BottomSheetMenuItemBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BottomSheetMenuItem) {
        // overrideLabel is used when it is not null; otherwise the label is resolved against the
        // row's context.
        binding.title = item.overrideLabel ?: item.label.getString(binding.rootView.context).toString()
        binding.data = item
        binding.rootView.setOnClickListener {
            // Every tap closes the menu after the item's action has run.
            item.interaction.invoke()
            viewModel.hide()
        }
    }

}
