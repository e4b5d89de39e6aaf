/*
 * Binds an ActiveWeek item to its view holder. It sets the binding data, turns the day into a
 * readable date, and fills a pager from the week's journeys that is linked to a tab strip. The
 * incoming list is never read, so every call rebinds everything.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemActiveTripsBinding
import com.`is`.android.sharedextensions.dp2pxFromRes
import com.`is`.android.tools.date.DateTools

internal class HomeAdapterActiveTripsDelegateClosure2x1(
    private val holder: AdapterDelegateViewBindingViewHolder<ActiveWeek, HomeBottomSheetItemActiveTripsBinding>,
    private val listener: HomeItemInteraction
) : Function1<List<Any>, Unit> {
    override fun invoke(it: List<Any>) {
        holder.binding.data = holder.item
        // The day is parsed with the pattern yyyy-MM-dd and rewritten in the localized active-trip
        // format.
        holder.binding.date.text = DateTools.getReadableDateAsString(
            holder.item.day,
            "yyyy-MM-dd",
            holder.context.resources.getString(R.string.active_trip_date_time_format), holder.context
        )
        holder.binding.pager.pageMargin =
            holder.context.dp2pxFromRes(R.dimen.home_bottom_sheet_margin_adapter_item)
        holder.binding.pager.adapter =
            ActiveTripsPagerAdapter(holder.context, holder.item.journeys, listener)
        // The tabs are taken from the pager's adapter, which is set just above.
        holder.binding.tabLayout.setupWithViewPager(holder.binding.pager)
    }
}
