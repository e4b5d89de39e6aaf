/*
 * Screen that lists nearby stop areas with their next departures. The view model comes from Koin
 * and the layout is inflated in onCreateView. onViewCreated creates the adapter and attaches it to
 * the list. registerUI observes three view-model streams: stopAreas feeds the adapter, loading
 * switches between the progress bar and the list, and emptyArea shows the no-areas view. The
 * adapter must be assigned before the stopAreas observer first delivers data.
 */
package com.calberio.homearoundme.ui.accessibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.AroundMeAccessibleFragmentBinding
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visible
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class AroundMeAccessibleFragment :
        CoreFragment<AroundMeAccessibleFragmentBinding, AroundMeAccessibleViewModel>() {
    override val viewModel: AroundMeAccessibleViewModel by viewModel()
    /**
     * Set in onViewCreated and read only by the stopAreas observer, which runs while the view
     * exists.
     */
    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<AroundMeAccessibleItem>>()


    override fun hasToolbar(): ToolbarOptions? {
        return ToolbarOptions(title = getString(R.string.around_me_accessible_title))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = AroundMeAccessibleFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, so it never carries rows over from
        // an earlier view.
        adapter = homeAccessibilityAdapter(view.context)
        binding.nextDeparturesList.adapter = adapter
    }

    override fun AroundMeAccessibleViewModel.registerUI() {
        // setItems hands the list to the AsyncListDiffer, which compares it with the previous one
        // using AroundMeAccessibleItemDiff.
        stopAreas.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }

        loading.observe(viewLifecycleOwner) {
            // The progress bar and the list are always shown in opposite states: true shows
            // progress and hides the list, false does the reverse.
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
            binding.nextDeparturesList.visibility = if (it) View.GONE else View.VISIBLE
        }
        // Unlike loading, this hides both the progress bar and the list before revealing noAreas.
        emptyArea.observeEvent(viewLifecycleOwner) {
            binding.progress.gone()
            binding.nextDeparturesList.gone()
            binding.noAreas.visible()
        }
    }
}
