/*
 * Binds one stop-area entry of the schedules list into its row: the city label, a row of mode
 * icons, an optional menu button and an optional accessibility icon. Because rows are recycled,
 * bindView resets every one of these views on each call. Without that, icons or visibility left
 * over from the item shown before would remain. The accessibility preference is read once per
 * holder, on its first bind.
 */
package com.`is`.android.views.schedules.base

import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.ISApp
import com.`is`.android.databinding.SchedulesStopsItemV2Binding
import com.`is`.android.domain.network.location.stop.getAccessibilityInfoResourceId
import com.`is`.android.domain.trip.getParsedModes
import com.`is`.android.helper.ModesDrawableHelper
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem

class StopAreaViewHolder(
        val binding: SchedulesStopsItemV2Binding,
        override val menuClickListener: MenuClickListener? = null
) : RecyclerView.ViewHolder(binding.root), RecentViewHolder {

    /**
     * Read lazily and then cached for the life of this holder, so a changed preference only
     * reaches holders created afterwards.
     */
    private val shouldShowAccessibilityIcon by lazy {
        PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext())
                .getBoolean("pref_display_all_accessibilities", false)
    }

    fun bindView(stopItem: StopsAdapterItem) {
        val stopArea = stopItem.stopArea ?: return
        binding.city.text = stopArea.city
        // Cleared before adding so icons from the item this recycled row showed before don't
        // accumulate.
        binding.containerModes.removeAllViews()
        // Mode icons are built only when the id is non-empty. The bike and park-and-ride icons
        // come after the parsed modes, in that order.
        if (!stopArea.id.isNullOrEmpty()) {
            stopArea.getParsedModes().forEach { modes ->
                addViewForMode(modes)
            }
            if (stopArea.hasBikeStations()) {
                addViewForMode(Modes.BIKE)
            }
            if (stopArea.hasParkAndRides()) {
                addViewForMode(Modes.PARKANDRIDE)
            }
        }

        // Only items of type 4 get the menu button
        if (menuClickListener != null && stopItem.type == 4) {
            binding.stopMenu.visibility = View.VISIBLE
            binding.stopMenu.setOnClickListener {
                menuClickListener.onMenuClick(it, adapterPosition)
            }
        } else {
            binding.stopMenu.visibility = View.GONE
        }

        val accessibilityIcon = stopArea.getAccessibilityInfoResourceId()
        // -1 means there is no accessibility resource; the icon needs both a resource and the
        // preference switched on.
        if (accessibilityIcon != -1 && shouldShowAccessibilityIcon) {
            binding.accessibilityInfo.visibility = View.VISIBLE
            binding.accessibilityInfo.setImageResource(accessibilityIcon)
        } else {
            binding.accessibilityInfo.visibility = View.GONE
        }
    }

    private fun addViewForMode(modes: Modes) {
        // Modes for which the helper returns no view add nothing.
        ModesDrawableHelper.getImageView(modes)?.let { binding.containerModes.addView(it) }
    }

}
