/*
 * Tells DiffUtil how to compare Transport rows, using isTheSameAs for item identity and
 * hasTheSameContentAs to decide whether a row needs rebinding.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport

internal object TransportLineDiff : DiffUtil.ItemCallback<Transport>() {
    override fun areItemsTheSame(oldItem: Transport, newItem: Transport): Boolean = oldItem.isTheSameAs(newItem)
    override fun areContentsTheSame(oldItem: Transport, newItem: Transport): Boolean = oldItem.hasTheSameContentAs(newItem)
}
