/*
 * Binds one line item into a recycled list row. It shows the line's name and line info, a
 * subnetwork label when one is set, and an accessibility text gated by a user preference. A menu
 * button passes the view and row position to the listener.
 */
package com.`is`.android.views.schedules.base

import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.ISApp
import com.`is`.android.databinding.LineItemV2Binding
import com.`is`.android.tools.StringTools
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem

class LineViewHolder(
    binding: LineItemV2Binding,
    override val menuClickListener: MenuClickListener? = null
) : RecyclerView.ViewHolder(binding.root), RecentViewHolder {
    val binding : LineItemV2Binding = binding
    /**
     * Read once per holder, on first bind, from the default shared preferences, so holders already
     * created do not see a later change of the setting.
     */
    private val shouldShowAccessibilityIcon : Boolean by lazy {
        PreferenceManager
            .getDefaultSharedPreferences(ISApp.appContext)
            .getBoolean("pref_display_all_accessibilities",false)
    }

    fun bindView(lineItem: LinesAdapterItem) {
        val line = lineItem.line ?: return
        binding.lineName.text = line.lname
        binding.lineInfoView.build(line, null)
        // the menu is only shown for recent lines
        if (menuClickListener != null && lineItem.type == 2) {
            binding.lineMenu.visibility = View.VISIBLE
            // The adapter position is read when the click happens rather than at bind time, so a
            // row that moved since binding reports its current position.
            binding.lineMenu.setOnClickListener {
                menuClickListener.onMenuClick(it,adapterPosition)
            }
        } else {
            binding.lineMenu.visibility = View.GONE
        }
        // name of the subnetwork of the line
        if (line.subnetworkname.isNotEmpty()) {
            binding.subnetworkName.visibility = View.VISIBLE
            binding.subnetworkName.text = line.subnetworkname
        } else {
            binding.subnetworkName.visibility = View.GONE
        }
        val accessibilityInfos = StringTools.getAccessibilityInfoAsText(line)
        // Every branch sets visibility because a recycled row may still show views from the item
        // it held before.
        if (shouldShowAccessibilityIcon && accessibilityInfos != null && accessibilityInfos.isNotEmpty()) {
            binding.lineAccessibilityInfo.visibility = View.VISIBLE
            binding.lineAccessibilityInfo.setText(accessibilityInfos)
        } else {
            binding.lineAccessibilityInfo.visibility = View.GONE
        }
    }
}
