/*
 * Lists the route's intermediate stops and lets the user add, replace or remove them. It uses the
 * RouteViewModel of the RouteFragment found in the navigation stack, so edits go to that screen's
 * route. Every viaList change rebuilds the rows as Step items, plus an AddStep row while under the
 * limit. Tapping a row opens a POI search in a lifecycle coroutine and writes the result back by
 * index, and may then open ViaFragment; validate pops back.
 */
package com.calberio.route.ui.multivia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.features.Search
import com.calberio.route.R
import com.calberio.route.databinding.MultiviaFragmentBinding
import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.RouteViewModel
import com.calberio.route.ui.via.ViaFragment
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.getCompatDrawable
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MultiViaFragment : NavigationFragment() {

    /**
     * Read lazily under INTENT_VIA_WITH_DURATION; decides whether choosing a stop also opens
     * ViaFragment.
     */
    private val hasViaWithDuration: Boolean by FragmentArgumentProvider(INTENT_VIA_WITH_DURATION)

    private lateinit var binding: MultiviaFragmentBinding
    private lateinit var viewModel: RouteViewModel
    private lateinit var adapter: AsyncListDifferDelegationAdapter<MultiViaItem>

    override fun hasToolbar() = ToolbarOptions.Builder()
        .setTitle(getString(R.string.route_edit_multivia_title))
        .build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = MultiviaFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the adapter is built, because the remove callback reads viewModel
        // when tapped.
        viewModel = getRouteViewModel()
        adapter = getMultiViaAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            this@MultiViaFragment.getCompatDrawable(R.drawable.multivia_item_divider)?.let { setDrawable(it) }
        })

        // Example: three vias give Steps 0 to 2 plus AddStep 3; six give six Steps, no AddStep,
        // and the max-reached label is shown.
        viewModel.viaList.observe(viewLifecycleOwner) { vias ->

            val items = vias.mapIndexed { index, (name, stopTime) ->
                MultiViaItem.Step(index = index, title = name, duration = stopTime)
            }.toMutableList<MultiViaItem>()
            // Add button is visible if the amount of vias is less than [MAXIMUM_OF_VIA_ITEMS].
            if (vias.size < MAXIMUM_OF_VIA_ITEMS) {
                items.add(MultiViaItem.AddStep(index = items.size))
                binding.viaItemsMaxReachedLabel.visibility = View.GONE
            } else {
                binding.viaItemsMaxReachedLabel.visibility = View.VISIBLE
            }
            adapter.items = items
        }

        binding.validate.setOnClickListener {
            findNavController().popBack()
        }
    }

    /**
     * Uses the view model obtained from RouteFragment so both screens work on one route. If that
     * fragment is not found, it shows a generic error toast and falls back to this fragment's own
     * view model. It also assigns the field before returning.
     */
    fun getRouteViewModel(): RouteViewModel {
        val routeFragment = findNavController().let {
            it.getFragmentAt(it.findFragmentDepth(RouteFragment::class.java))
        }

        if (routeFragment is RouteFragment) {
            viewModel = routeFragment.getViewModel()
        } else {
            Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show()
            viewModel = getViewModel()
        }
        return viewModel
    }

    /**
     * The first and third callbacks both open the search for the row's index; the second removes
     * the via at the Step's index.
     */
    private fun getMultiViaAdapter(): AsyncListDifferDelegationAdapter<MultiViaItem> = multiViaAdapter(
        { item: MultiViaItem.Step -> addOrUpdateVia(item) },
        { item: MultiViaItem.Step ->
            viewModel.removeVia(item.index)
        },
        { item: MultiViaItem.AddStep ->
            addOrUpdateVia(item)
        }
    )

    /**
     * Runs in lifecycleScope, so the search and what follows end with the fragment. For an AddStep
     * the index is one past the last Step.
     */
    private fun addOrUpdateVia(item: MultiViaItem) {
        lifecycleScope.launch {
            val poi = Search.getPoi(requireActivity(), Search.SearchMode.VIA)
            viewModel.addOrUpdateVia(item.index, poi)
            if (hasViaWithDuration) {
                // Passes the row's index under the key INTENT_VIA_INDEX.
                findNavController().navigate(ViaFragment(), bundleOf("INTENT_VIA_INDEX" to item.index))
            }
        }
    }

    companion object {
        const val INTENT_VIA_WITH_DURATION = "INTENT_VIA_WITH_DURATION"
        const val MAXIMUM_OF_VIA_ITEMS = 6 // Max VIA is 6 items.
    }
}
