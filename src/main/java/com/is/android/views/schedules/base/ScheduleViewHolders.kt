/*
 * Holds the view holders of the rows shared by the schedules lists, each one only keeping its view
 * binding. Two interfaces let a recent-item row expose its menu listener and report a removal with
 * the row's view and adapter position.
 */
package com.`is`.android.views.schedules.base

import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.RecyclerViewFullScreenItemBinding
import com.`is`.android.databinding.RecyclerViewLoadingItemBinding
import com.`is`.android.databinding.SchedulesLinesSectionTitleItemBinding

/** Full-screen message row (error, search prompt, empty search). */
class ErrorViewHolder(val binding: RecyclerViewFullScreenItemBinding) : RecyclerView.ViewHolder(binding.root)

/** Loading row. */
class LoadingViewHolder(val binding: RecyclerViewLoadingItemBinding) : RecyclerView.ViewHolder(binding.root)

/** Section title row. */
class TitleSectionViewHolder(val binding: SchedulesLinesSectionTitleItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A row that can show the menu of a recent item. */
interface RecentViewHolder {
    val menuClickListener: MenuClickListener?
}

/** Receives the removal of a recent item chosen in its menu. */
interface RecentMenuInteractionListener {
    fun onRemoveRecentClick(view: android.view.View, position: Int)
}
