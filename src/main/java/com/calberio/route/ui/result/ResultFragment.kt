/*
 * A results tab gets its itinerary from newInstance, and that value both fills the fragment's
 * arguments and is handed to the tab's own view model. Once the view exists, the fragment binds a
 * journey list, a loading animation, an error block and a refresh button to that model's streams.
 * Two things go up to the parent route screen: a refresh tap that asks for a reload, and the
 * metadata's previous arrival and next start dates. A journey tap sends its id to the view model,
 * and the roadmap opens from the model's start event.
 */
package com.calberio.route.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.core.util.Feature
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.route.databinding.ResultFragmentBinding
import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.RouteViewModel
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * One results tab of the route screen: the journeys found for its itinerary type, or why none
 * were. A tap on a journey opens its roadmap.
 */
class ResultFragment : NavigationFragment(false) {

    /**
     * Read on first use. requireArguments throws when the fragment has no arguments, and the cast
     * fails when the bundle lacks an itinerary; newInstance sets both.
     */
    private val itinerary: RouteTabs.Itinerary by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getSerializable(INTENT_ITINERARY) as RouteTabs.Itinerary
    }

    /**
     * The itinerary is the model's creation parameter, so touching the model before the arguments
     * are set fails in the itinerary read.
     */
    private val viewModel: ResultViewModel by viewModel { parametersOf(itinerary) }

    private var binding by autoClearedValue<ResultFragmentBinding>()

    /**
     * The route screen's view model: the tab reports the earlier and later departures to it and
     * asks it to search again.
     */
    private val routeViewModel: RouteViewModel? get() = (parentFragment as? RouteFragment)?.getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = resultAdapter { route -> viewModel.seeRoadMap(route.id) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshButton.setOnClickListener {
            // The button hides itself first. With no RouteFragment parent, the reload call is
            // skipped and the button stays hidden.
            binding.refreshButton.visibility = View.GONE
            routeViewModel?.onClickReload()
        }

        // Null counts as not loading. A load hides any error, and its end hides the animation but
        // leaves the error block as it was.
        viewModel.isLoading().observe(viewLifecycleOwner) { loading ->
            binding.animationView.visibility = if (loading == true) View.VISIBLE else View.GONE
            if (loading == true) showError(false)
        }
        // a search that found no journey leaves an empty list: a rebuilt page shows its error again
        viewModel.getList().observe(viewLifecycleOwner) { items ->
            showError(items.isEmpty())
            // Each new list drops a refresh button shown earlier; a later showRefreshButton event
            // can bring it back.
            binding.refreshButton.visibility = View.GONE
            binding.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            adapter.items = items
        }
        // Sets only the error block's picture and text, and leaves visibility to showError. A null
        // image keeps whatever picture was there.
        viewModel.getErrorEvent().observe(viewLifecycleOwner) { (image, message) ->
            image?.let { binding.errorImage.setImageResource(it) }
            binding.errorTextView.text = message.getString(requireContext())
        }
        // An error empties the adapter and hides the list, besides showing the error block.
        viewModel.getErrorHappened().observeEvent(viewLifecycleOwner) {
            adapter.items = emptyList()
            binding.recyclerView.visibility = View.GONE
            showError(true)
        }
        viewModel.showRefreshButton.observeEvent(viewLifecycleOwner) { show ->
            binding.refreshButton.visibility = if (show) View.VISIBLE else View.GONE
        }
        // Null metadata still reaches the route screen, as two null dates.
        viewModel.getJourneyMetadata().observe(viewLifecycleOwner) { metadata ->
            routeViewModel?.onJourneyDataLoaded(metadata?.previousArrivalDate, metadata?.nextStartDate)
        }
        viewModel.getStartRoadMap().observeEvent(viewLifecycleOwner) { item ->
            Feature.RoadMap.startRoadMap(
                navController = findNavController(),
                journeyId = item.journeyId,
                journeyIndex = item.journeyIndex,
                journeyType = item.journeyType
            )
        }
    }

    /**
     * The container and both children always share one visibility; for example, false makes all
     * three GONE.
     */
    private fun showError(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.errorLayout.visibility = visibility
        binding.errorImage.visibility = visibility
        binding.errorTextView.visibility = visibility
    }

    companion object {
        private const val INTENT_ITINERARY = "com.calberio.route.ui.result.ResultFragment.itinerary"

        /**
         * Stores the itinerary under the key that the lazy itinerary property reads.
         */
        fun newInstance(itinerary: RouteTabs.Itinerary): ResultFragment = ResultFragment().apply {
            arguments = bundleOf(INTENT_ITINERARY to itinerary)
        }
    }
}
