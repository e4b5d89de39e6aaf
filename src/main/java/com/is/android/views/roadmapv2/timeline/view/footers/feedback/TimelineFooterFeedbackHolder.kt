/*
 * View holder for the timeline's feedback row. It inflates the feedback layout with the parent's
 * context, without attaching it, and connects the yes and no buttons to the callbacks it was
 * given.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.feedback

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.`is`.android.R

class TimelineFooterFeedbackHolder(
    parent: ViewGroup,
    private val onYesClicked: () -> Unit,
    private val onNoClicked: () -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater
        .from(parent.context)
        .inflate(
            R.layout.roadmap_v2_timeline_item_feedback,
            parent,
            false
        )
) {
    private val buttonYes = itemView.findViewById<MaterialButton>(R.id.button_yes)
    private val buttonNo = itemView.findViewById<MaterialButton>(R.id.button_no)

    /**
     * Listeners are set once at construction rather than on bind, since the callbacks never change
     * for a holder.
     */
    init {
        buttonYes.setOnClickListener { onYesClicked() }
        buttonNo.setOnClickListener { onNoClicked() }
    }
}
