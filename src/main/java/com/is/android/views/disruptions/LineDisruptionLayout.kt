/*
 * Inflates its layout once and fills it again on each bindView call, so one instance can show one
 * disruption after another.
 */
package com.`is`.android.views.disruptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calberio.instantbase.model.disruptions.drawable
import com.`is`.android.components.drawable.line.LineIconView
import com.`is`.android.databinding.LineDisruptionViewBinding
import com.`is`.android.domain.disruptions.LinesDisruption

/**
 * One disruption: the icon of its category and criticity, its title, the badges of the lines it
 * names and its message. A summary (home cards) leaves the message out.
 */
class LineDisruptionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LineDisruptionViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindView(disruption: LinesDisruption, summary: Boolean) {
        binding.warningIcon.setImageResource(disruption.drawable)
        binding.title.text = disruption.title
        // Clearing first stops badges from an earlier bind from piling up; a disruption whose
        // lines are null shows no badge.
        binding.containerTraffic.removeAllViews()
        disruption.lines.orEmpty().forEach { line ->
            binding.containerTraffic.addView(LineIconView(context).apply { build(line) })
        }
        binding.message.visibility = if (summary) View.GONE else View.VISIBLE
        if (!summary) {
            // The message is loaded as HTML with no base URL, and a null message loads as an empty
            // page. In summary mode nothing is loaded, so the web view keeps its earlier content
            // but stays hidden.
            binding.message.loadDataWithBaseURL(null, disruption.message.orEmpty(), "text/html", "utf-8", null)
        }
    }
}
