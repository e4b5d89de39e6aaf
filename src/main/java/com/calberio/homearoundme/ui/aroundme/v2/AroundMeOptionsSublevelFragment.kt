/*
 * Shows the options of one category as a settings list. The category's enum name arrives in the
 * arguments under CATEGORY_KEY. Those arguments are given to the view model as its saved state,
 * and they are parsed again here for the toolbar title. The view model publishes the rows as
 * LiveData and sends a one-shot event when it finds no items; the screen then pops itself off the
 * stack.
 */
package com.calberio.homearoundme.ui.aroundme.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.homearoundme.data.category.getNameRes
import com.calberio.homearoundme.databinding.AroundMeV2SublevelFragmentBinding
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * Options of one around me category: the category itself and each of its filterable types, each
 * shown on the map or not. The category comes in the arguments under [CATEGORY_KEY]; without a
 * known category the screen closes.
 */
class AroundMeOptionsSublevelFragment : NavigationFragment() {

    /**
     * When there are no arguments, an empty Bundle is passed, so the view model always gets a
     * state object, just without a category.
     */
    private val viewModel: AroundMeOptionsSublevelViewModel by stateViewModel(state = { arguments ?: Bundle() })

    private var _binding: AroundMeV2SublevelFragmentBinding? = null
    val binding: AroundMeV2SublevelFragmentBinding get() = _binding!!

    /**
     * The title is null when the key is missing or holds a name that is not a Category. valueOf
     * throws for an unknown name, and runCatching turns that into null.
     */
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(
        title = arguments?.getString(CATEGORY_KEY)
            ?.let { runCatching { ProximityFilters.Category.valueOf(it) }.getOrNull() }
            ?.let { getString(it.getNameRes()) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AroundMeV2SublevelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = settingsAdapter()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) { items -> adapter.items = items }
        // With nothing to list, the screen closes instead of staying empty.
        viewModel.errorNoItemsFound.observeEvent(viewLifecycleOwner) { findNavController().popBack() }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Senders and this screen must use this same key, or the category is never found.
         */
        const val CATEGORY_KEY = "com.calberio.homearoundme.ui.aroundme.v2.CATEGORY_KEY"
    }
}
