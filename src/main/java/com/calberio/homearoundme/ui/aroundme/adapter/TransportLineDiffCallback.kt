/*
 * Adapts TransportLineDiff's identity and content checks to DiffUtil's item callback, so a list of
 * Transport.Line rows is diffed exactly as TransportLineDiff decides, with no rule of its own.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport

/**
 * The line rows of the detail sheet, compared the same way as TransportLineDiff compares them.
 */
internal class TransportLineDiffCallback : DiffUtil.ItemCallback<Transport.Line>() {
    override fun areItemsTheSame(oldItem: Transport.Line, newItem: Transport.Line): Boolean =
        TransportLineDiff.areItemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: Transport.Line, newItem: Transport.Line): Boolean =
        TransportLineDiff.areContentsTheSame(oldItem, newItem)
}
