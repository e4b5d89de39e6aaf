/*
 * Shows menu items in a RecyclerView and passes the same view model to every view holder, so a tap
 * can close the menu.
 */
package com.calberio.core.ui.bottomsheetmenu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calberio.core.databinding.BottomSheetMenuItemBinding

class BottomSheetMenuAdapter(
        private val viewModel: BottomSheetMenuViewModel
) : RecyclerView.Adapter<BottomSheetMenuViewHolder>() {

    var items = mutableListOf<BottomSheetMenuItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetMenuViewHolder {
        val binding: BottomSheetMenuItemBinding = BottomSheetMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BottomSheetMenuViewHolder(viewModel,binding)
    }

    override fun onBindViewHolder(holder: BottomSheetMenuViewHolder, position: Int) {
        // A position past the end of the list leaves the holder unbound instead of throwing.
        val suggestion = items.getOrNull(position) ?: return
        holder.bind(suggestion)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list in place and redraws every row, so an empty list clears the menu.
     */
    fun update(newItems: List<BottomSheetMenuItem>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

}
