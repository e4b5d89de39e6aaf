/*
 * DiffUtil rules for the notes list: both checks compare only description, so notes differing in
 * anything but their text count as the same, unchanged row.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.note

import androidx.recyclerview.widget.DiffUtil
import com.calberio.instantbase.model.trip.results.Notes

/**
 * A note is only its text, so two notes with the same description are the same row, unchanged.
 */
class NotesDiffCallback : DiffUtil.ItemCallback<Notes>() {
    override fun areItemsTheSame(oldItem: Notes, newItem: Notes): Boolean = oldItem.description == newItem.description

    override fun areContentsTheSame(oldItem: Notes, newItem: Notes): Boolean = oldItem.description == newItem.description
}
