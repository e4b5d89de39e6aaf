/*
 * Binds a proposed-trip item. It sets the item as the binding's data and fills the view pager with
 * at most three of its ads, using a ridesharing adapter that forwards clicks to the listener. It
 * then attaches the pager to the tab layout. A page transformer shifts pages so neighbours peek
 * in, and the vertical margins are reset on every bind.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemProposedTripsBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.dp2pxFromRes

internal class HomeAdapterProposedTripsDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<ProposedTrip, HomeBottomSheetItemProposedTripsBinding>,
    private val listener: HomeItemInteraction
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        val root = holder.binding.root
        holder.binding.setData(holder.item)
        val adapter = ridesharingTripAdapter(root.context) { listener.onTripItemClick(it) }
        holder.binding.viewPager.adapter = adapter
        // Only the first three ads become pages, and offscreenPageLimit 3 below keeps all of them
        // built.
        adapter.setItems(holder.item.ads.take(3))
        with(holder.binding.viewPager) {
            // Without unclipping, shifted neighbour pages would be cut off at the pager's padding
            // and bounds.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
        }

        val marginPx = holder.context.dp2px(16)
        val offsetPx = holder.context.dp2px(4)
        // shift pages so the neighbouring ones peek in at the edges
        holder.binding.viewPager.setPageTransformer { page, position ->
            val viewPager = page.parent.parent as ViewPager2
            // The offset is position times -(2*4dp + 16dp) = -24dp, so the page at position 1
            // moves 24dp back toward the centre.
            val offset = position * -(2 * offsetPx + marginPx)
            if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                // RTL mirrors the page order, so the shift is negated.
                if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }
            } else {
                page.translationY = offset
            }
        }
        // The empty configurator leaves tabs blank, so they only track the selected page.
        TabLayoutMediator(holder.binding.tabLayout, holder.binding.viewPager) { _, _ -> }.attach()

        val adapterItemMargin =
                holder.context.dp2pxFromRes(R.dimen.home_bottom_sheet_margin_adapter_item)
        (holder.binding.root.layoutParams as RecyclerView.LayoutParams).setMargins(
                0,
                adapterItemMargin,
                0,
                adapterItemMargin
        )
    }
}
