/*
 * Builds a list adapter that shows trip notes as rounded cards, diffing lists with
 * NotesDiffCallback and rendering every row through one view-binding delegate. The colour given to
 * notesAdapter reaches that delegate, where a boolean resource decides whether it tints each card.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.note

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.util.views.ViewOutlineProvider
import com.calberio.instantbase.model.trip.results.Notes
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapItemNoteBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.linkifyHtml

fun notesAdapter(
    @ColorInt noteColor: Int
): AsyncListDifferDelegationAdapter<Notes> =
    AsyncListDifferDelegationAdapter(
        NotesDiffCallback(),
        notesDelegate(noteColor)
    )

fun notesDelegate(@ColorInt noteColor: Int): AdapterDelegate<List<Notes>> =
    adapterDelegateViewBinding<Notes, Notes, RoadmapItemNoteBinding>(
        { inflater, root -> RoadmapItemNoteBinding.inflate(inflater, root, false) }
    ) {
        bind {
            // Clipping to the outline set next is what rounds the painted background.
            binding.noteItemRoot.clipToOutline = true
            binding.noteItemRoot.outlineProvider = ViewOutlineProvider.corneredBounds(context.dp2px(8))
            // With the flag on, noteColor gets alpha 0x11 (17 of 255, about 7% opacity); otherwise
            // a fixed colour resource applies.
            binding.noteItemRoot.setBackgroundColor(
                if (context.resources.getBoolean(R.bool.roadmap_notes_color_by_operator))
                    ColorUtils.setAlphaComponent(noteColor, 0x11)
                else
                    ContextCompat.getColor(context, R.color.roadmap_notes_background_color)
            )
            // The description is read as HTML and shown with its links.
            binding.noteDescription.text = item.description.linkifyHtml()
        }
    }
