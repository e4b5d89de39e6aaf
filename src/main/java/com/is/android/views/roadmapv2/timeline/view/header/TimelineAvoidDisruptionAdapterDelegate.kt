/*
 * Shows one timeline header row with a button that asks the timeline listener to avoid a
 * disruption. The delegate claims every TimelineAvoidDisruptionAdapterItem and creates a holder
 * that inflates the row layout and wires the button. Binding does nothing per item, because the
 * row shows no item data. The listener given to the delegate is handed to each holder it creates,
 * so all rows of this type trigger the same action.
 */
package com.`is`.android.views.roadmapv2.timeline.view.header

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.R
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineAvoidDisruptionAdapterItem

class TimelineAvoidDisruptionAdapterDelegate(private val timelineListener: RoadmapV2TimelineListener) : 
    AbsListItemAdapterDelegate<TimelineAvoidDisruptionAdapterItem, TimelineAdapterItem, TimelineAvoidDisruptionAdapterDelegate.TimelineAvoidDisruptionViewHolder>() {
	
	override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
		return item is TimelineAvoidDisruptionAdapterItem
	}
	
	override fun onCreateViewHolder(parent: ViewGroup): TimelineAvoidDisruptionViewHolder {
		return TimelineAvoidDisruptionViewHolder(parent, timelineListener)
	}
	
	override fun onBindViewHolder(item: TimelineAvoidDisruptionAdapterItem, viewHolder: TimelineAvoidDisruptionViewHolder, payloads: MutableList<Any>) {
		// The click listener is set once in the view holder, nothing to bind per item
	}
	
	class TimelineAvoidDisruptionViewHolder(parent: ViewGroup, timelineListener: RoadmapV2TimelineListener) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.roadmap_v2_timeline_item_avoid_disruption, parent, false)
        ) {
		
		init {
			// Wiring the click at creation rather than at bind time means a recycled holder keeps
			// the same listener. That is correct only because this row never depends on the item
			// it is bound to.
			itemView.findViewById<Button>(R.id.avoid_disruption_button).apply {
				setOnClickListener {
					timelineListener.avoidDisruption()
				}
			}
		}
	}
}
