/*
 * Binds one locality item into a recycled list row, showing its name. When a listener is given and
 * the item type is 6, it shows a menu button whose clicks pass the view and current adapter
 * position to that listener.
 */
package com.`is`.android.views.schedules.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.SchedulesLocalityItemBinding
import com.`is`.android.views.schedules.localities.LocalitiesAdapterItem

class LocalityViewHolder(
binding: SchedulesLocalityItemBinding,
override val menuClickListener: MenuClickListener? = null
) : RecyclerView.ViewHolder(binding.root), RecentViewHolder {
    val binding : SchedulesLocalityItemBinding = binding

    fun bindView(localityItem: LocalitiesAdapterItem) {
        val locality = localityItem.locality ?: return
        binding.localityName.text = locality.name
        if (menuClickListener != null && localityItem.type == 6) {
            binding.localityMenu.visibility = View.VISIBLE
            binding.localityMenu.setOnClickListener {
                menuClickListener.onMenuClick(it,adapterPosition)
            }
        } else {
            binding.localityMenu.visibility = View.GONE
        }
    }
}
