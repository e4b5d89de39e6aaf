/*
 * Binds each LinesDisruption of the generic adapter's list to a disruption_general_item row,
 * filling its icon and title through a view binding, and reports taps to the listener handed to
 * the base adapter. The base adapter supplies the list, while this class supplies the holder, the
 * layout for every view type and the empty-list message.
 */
package com.`is`.android.views.disruptions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calberio.instantbase.model.disruptions.drawable
import com.`is`.android.R
import com.`is`.android.databinding.DisruptionGeneralItemBinding
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.views.base.adapter.GenericRecycleViewAdapter

/**
 * The disruptions of a list: icon of the category and criticity and the title; a tap opens the
 * detail through the listener.
 */
class DisruptionAdapter(listener: OnItemClickListener) : GenericRecycleViewAdapter<LinesDisruption>(listener) {

    /**
     * A plain holder is enough because each bind creates the binding again from itemView rather
     * than keeping it in the holder.
     */
    override fun getHolderView(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun getLayoutItem(viewType: Int): Int = R.layout.disruption_general_item

    override fun getEmptyListMessage(): Int = R.string.empty_trafic_info

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val disruption = getItem(position)
        with(DisruptionGeneralItemBinding.bind(holder.itemView)) {
            icon.setImageResource(disruption.drawable)
            title.text = disruption.title
        }
        // bindingAdapterPosition is read at tap time, so the listener gets the row's position as
        // it is then, even if items moved after this bind.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
    }
}
