/*
 * ViewPager adapter whose pages are data-bound views built from a fixed journey list.
 * instantiateItem inflates and binds a page, adds it to the container and returns the root view as
 * the page key. isViewFromObject compares that key by identity, and destroyItem removes it.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.`is`.android.databinding.HomeBottomSheetItemActiveTripBinding

/**
 * One page per ridesharing journey of an active day; a tap on a page opens that journey.
 */
internal class ActiveTripsPagerAdapter(
    context: Context,
    private val journeys: List<UserJourneyRidesharing>,
    private val listener: HomeItemInteraction
) : PagerAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = journeys.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val journey = journeys[position]
        val binding = HomeBottomSheetItemActiveTripBinding.inflate(inflater, container, false)
        binding.data = journey
        // Bindings run now, so the page has its content before it is added to the container.
        binding.executePendingBindings()
        binding.itemContainer.setOnClickListener { listener.onActiveTripItemClick(journey) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
