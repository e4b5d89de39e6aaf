/*
 * Shows a fixed list of disruptions as timeline rows, each with an HTML title, an optional icon
 * and an optional linkified HTML message. The list is never changed after construction, so the
 * item count is simply its size. Each row is inflated from the adapter's context and filled in
 * onBindViewHolder from the disruption at that position.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.disruptions.drawable
import com.`is`.android.R
import com.`is`.android.helper.CoilImageGetterHelper
import com.`is`.android.sharedextensions.displayHtmlText
import com.`is`.android.sharedextensions.linkifyHtml

internal class DisruptionsRecyclerViewAdapter(val context: Context, val data: List<Disruption>) : RecyclerView.Adapter<DisruptionsRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.roadmap_v2_timeline_item_step_disruption_view, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        // A new image getter is made on every bind and tied to this row's text view, so images in
        // the message HTML load into the correct row.
        val coilImageGetter = CoilImageGetterHelper(context, holder.disruptionText)
        // LinkMovementMethod makes links in the linkified message clickable.
        holder.disruptionText.movementMethod = LinkMovementMethod.getInstance()

        holder.disruptionTitle.displayHtmlText(item.title)
        // When the disruptionALaSytral resource flag is true, the icon is hidden for every row.
        holder.disruptionIcon.visibility = if (!holder.disruptionALaSytral) View.VISIBLE else View.GONE
        holder.disruptionIcon.setImageResource(item.drawable)
        // A null message sets null text, which the next line treats as empty and so hides the
        // view.
        holder.disruptionText.text = item.message?.linkifyHtml(1, coilImageGetter)
        holder.disruptionText.visibility = if (!TextUtils.isEmpty(holder.disruptionText.text)) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The flag is read from resources once, when each holder is created.
         */
        var disruptionALaSytral: Boolean = itemView.resources.getBoolean(R.bool.roadmap_sytral_disruptions_for_pt)
        var disruptionText: TextView = itemView.findViewById(R.id.step_disruption_text)
        var disruptionTitle: TextView = itemView.findViewById(R.id.step_disruption_title)
        var disruptionIcon: ImageView = itemView.findViewById(R.id.step_disruption_icon)
    }
}
