/*
 * Hosts the around me list and keeps it in step with its view model and the home screen. The view
 * model's list feeds the adapter, and the "no items" message is derived from it. Progress events
 * animate a bar. Category and item taps go to this view model first, then to the home view model
 * so the map follows. The recycler view is lent to the parent between onViewCreated and
 * onDestroyView.
 */
package com.calberio.homearoundme.ui.aroundme

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetFragmentBinding
import com.calberio.homearoundme.ui.aroundme.adapter.aroundMeAdapter
import com.calberio.homearoundme.ui.home.HomeInterface
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.NavigationFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/**
 * The around me sheet: the category row then the places around the map position (stops with
 * their departures, bikes, scooters, cars, parks ...). A tap on a category filters the list and
 * the map, a tap on a place opens its detail.
 */
class AroundMeBottomSheetFragment : NavigationFragment() {

    private var _binding: AroundMeBottomSheetFragmentBinding? = null
    /**
     * Throws outside the view's lifetime; code that may run late reads _binding instead.
     */
    val binding: AroundMeBottomSheetFragmentBinding get() = _binding!!

    val viewModel: AroundMeBottomSheetViewModel by lazy {
        // Created on first access, not when the fragment is constructed.
        AroundMeBottomSheetFragmentSpecialInlinedViewModelDefaultClosure(this, null, null).invoke()
    }

    /** The home screen's view model, which owns the mode and the selected item. */
    private val homeViewModel: HomeViewModel? get() = (parentFragment as? com.calberio.homearoundme.ui.home.HomeFragment)?.viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AroundMeBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps reach the adapter as method references to this fragment's handlers.
        val adapter = aroundMeAdapter(::onCategoryClicked, ::onItemClicked, RecyclerView.RecycledViewPool())
        binding.aroundMeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.aroundMeRecyclerView.adapter = adapter
        (parentFragment as? HomeInterface)?.aroundMeRecyclerView = binding.aroundMeRecyclerView

        // Tied to the view lifecycle, so updates stop with the binding. An empty list also shows
        // the empty message, since none() is true for it.
        viewModel.aroundMeList.observe(viewLifecycleOwner) { items ->
            adapter.items = items
            // Only the category row: nothing around this position.
            binding.aroundMeNoItems.visibility = if (items.none { it !is CategoryItem }) View.VISIBLE else View.GONE
        }
        viewModel.progressCount.observeEvent(viewLifecycleOwner) { progress ->
            val bar = binding.itemProgress
            // The bar is shown before animating; its progress moves to the new value over
            // PROGRESS_ANIMATION_DURATION (300 ms).
            bar.visibility = View.VISIBLE
            ObjectAnimator.ofInt(bar, "progress", progress).apply {
                duration = PROGRESS_ANIMATION_DURATION
                addListener(AroundMeBottomSheetFragmentRegisterUIClosure3x1(progress, bar))
            }.start()
        }
    }

    override fun onDestroyView() {
        (parentFragment as? HomeInterface)?.aroundMeRecyclerView = null
        // The parent's reference to the recycler view is cleared first, so it never points into a
        // destroyed layout.
        _binding = null
        super.onDestroyView()
    }

    /**
     * A tap on the selected category clears the filter; a tap on another one selects it.
     */
    private fun onCategoryClicked(category: ProximityFilters.Category) {
        // Only a selectedState of true counts as selected. For example, with BIKE selected,
        // tapping BIKE gives null (no filter), while tapping CAR gives CAR.
        val selected = viewModel.aroundMeCategories.items.firstOrNull { it.selectedState == true }?.category
        val newCategory = if (selected == category) null else category
        // The list is filtered first, then the home view model updates the map with the same
        // category.
        viewModel.filterListFromCategoryChange(newCategory)
        homeViewModel?.categoryChanged(newCategory)
    }

    private fun onItemClicked(item: ListItem) {
        (item as? AroundMeItem)?.let { viewModel.onAroundMeItemClicked(it) }
        // Every tapped item goes to the home view model, including ones that are not AroundMeItem.
        homeViewModel?.listItemClicked(item)
    }

    /**
     * Once the list holds places, selects the category and scrolls the list to its top.
     */
    fun selectAndScrollCategoryItem(category: ProximityFilters.Category) {
        // A holder starting as null, shared with the first step of the coroutine below.
        val isThereData = AtomicReference<Boolean?>(null)
        viewLifecycleOwner.lifecycleScope.launch {
            // This step runs to completion before the filter is applied, so the filter waits for
            // it.
            AroundMeBottomSheetFragmentSelectAndScrollCategoryItemClosure1x1(isThereData, this@AroundMeBottomSheetFragment).invoke(this)
            viewModel.filterListFromCategoryChange(category)
            // The view may be gone after suspending, so the binding is read as nullable and the
            // scroll is skipped.
            val recyclerView = _binding?.aroundMeRecyclerView ?: return@launch
            // The scroll step gets SCROLL_DELAY (300 ms) and target position 0, the top of the
            // list.
            AroundMeBottomSheetFragmentClosure(SCROLL_DELAY, this@AroundMeBottomSheetFragment, recyclerView, recyclerView, 0).invoke(this)
        }
    }

    private companion object {
        const val PROGRESS_ANIMATION_DURATION = 300L
        const val SCROLL_DELAY = 300L
    }
}
