/*
 * Shows the disruption boards for one disruption type in a single RecyclerView, switching between
 * two adapters, one for current and one for future disruptions, according to the mode held by the
 * view model. The type arrives as a string argument and is handed to the view model when it is
 * created. onViewCreated builds the adapters, picks the starting one and wires the refresh
 * controls. registerUI observes the view model's lists, mode, error, loading and sub-network
 * streams, fills the adapters and toggles the list, error image, text and refresh button.
 * onActivityCreated starts the first fetch, and row clicks either open a line detail screen or go
 * back to the view model.
 */
package com.`is`.android.views.disruptions

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.calberio.core.util.CoreDataFragment
import com.calberio.instantbase.model.line.Line
import com.calberio.sdk.result.EventObserver
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.R
import com.`is`.android.components.itemdecoration.VerticalSpaceItemDecoration
import com.`is`.android.databinding.DisruptionsBoardsFragmentBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visible
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.disruptions.linedisruptionsv2.DisruptionsV2Activity
import com.`is`.android.views.disruptions.boards.DisruptionsBoardsFragmentOnViewCreatedClosure4
import com.`is`.android.views.disruptions.boards.DisruptionsBoardsFragmentTagLineClosure
import com.`is`.android.views.disruptions.states.DisruptionsStatesAdapter
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesBusDisruptionAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesFavLineDisruptionsAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesLinesErrorAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesLinesFlowAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesSectionAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesSubNetworkDisruptionAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesSubNetworkSectionAdapterDelegate
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DisruptionsBoardsFragment :
    CoreDataFragment<DisruptionsBoardsFragmentBinding, DisruptionsBoardsViewModel>(
        R.layout.disruptions_boards_fragment,
        isChild = true,
        titleRes = R.string.bottom_bar_item_info_traffic
    ),
    DisruptionsStatesLinesFlowAdapterDelegate.OnLineClickListener,
    DisruptionsStatesSubNetworkDisruptionAdapterDelegate.OnSubNetworkClickListener {

    companion object {
        /**
         * Key under which newInstance stores the type; the viewModel delegate reads the same key,
         * so the two must stay in step.
         */
        const val INTENT_TYPE = "type"
        /**
         * The enum is stored through toString, so the view model receives a String rather than the
         * enum itself.
         */
        fun newInstance(type: DisruptionsType): Fragment = DisruptionsBoardsFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString(INTENT_TYPE, type.toString())
            }
        }
    }

    /**
     * Both adapters are assigned only in onViewCreated, and only when an activity is attached;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var currentsAdapter: DisruptionsStatesAdapter
    private lateinit var futuresAdapter: DisruptionsStatesAdapter

    /**
     * requireArguments throws if the fragment was built without arguments, so instances must come
     * from newInstance.
     */
    override val viewModel: DisruptionsBoardsViewModel by viewModel {
        parametersOf(requireArguments().getString(INTENT_TYPE))
    }

    override fun DisruptionsBoardsViewModel.registerUI() {
        // On each mode selection, the RecyclerView gets the matching adapter, then shows the list
        // or the error widgets depending on whether that adapter already holds items.
        selectedMode.observe(viewLifecycleOwner, EventObserver { displayMode ->
            binding.recyclerView.adapter = when (displayMode) {
                DisruptionsMode.CURRENT -> currentsAdapter
                DisruptionsMode.FUTURE -> futuresAdapter
            }.also {
                // isNullOrEmpty also covers an adapter whose items were never set; in the else
                // branch the recycler's visibility is not changed, and the error text keeps
                // whatever it last showed.
                if (!it.items.isNullOrEmpty()) {
                    binding.recyclerView.visible(true)
                    binding.errorImage.gone(true)
                    binding.errorTextView.gone(true)
                    binding.refreshButton.gone(true)
                } else {
                    binding.errorImage.visible(true)
                    binding.errorTextView.visible(true)
                    binding.refreshButton.visible(true)
                }
            }
        })
        // Each list always refreshes its own adapter, but the screen state changes only when the
        // list belongs to the mode being shown, so a current list arriving while FUTURE is shown
        // changes nothing visible.
        currentsList.observe(viewLifecycleOwner) { list ->
            currentsAdapter.setItems(list)
            currentsAdapter.notifyDataSetChanged()
            if (currentDisruptionsMode == DisruptionsMode.CURRENT) {
                if (list.isEmpty()) {
                    displayEmptyView(R.string.no_disruption_present)
                } else {
                    binding.recyclerView.visible(true)
                }
            }
        }
        // Mirrors the current-list observer for the future adapter, with its own empty-state
        // message.
        futuresList.observe(viewLifecycleOwner) { list ->
            futuresAdapter.setItems(list)
            futuresAdapter.notifyDataSetChanged()
            if (currentDisruptionsMode == DisruptionsMode.FUTURE) {
                if (list.isEmpty()) {
                    displayEmptyView(R.string.no_disruption_future)
                } else {
                    binding.recyclerView.visible(true)
                }
            }
        }
        // Both adapters are emptied, so a later mode switch finds no items and shows the error
        // widgets; first is a drawable resource and second is a text value resolved against the
        // context.
        onError.observe(viewLifecycleOwner, EventObserver {
            currentsAdapter.setItems(listOf())
            futuresAdapter.setItems(listOf())
            binding.errorImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    it.first
                )
            )
            binding.errorTextView.text = it.second.getString(requireContext())
            binding.recyclerView.gone(true)
            binding.errorImage.visible(true)
            binding.errorTextView.visible(true)
            binding.refreshButton.visible(true)
        })
        // Loading drives the swipe-refresh spinner; the error widgets are hidden while loading and
        // are not shown again when it ends, only through the error, empty or mode paths.
        onLoading.observe(viewLifecycleOwner) { loading ->
            binding.refreshLayout.isRefreshing = loading
            if (loading) {
                binding.errorImage.gone(true)
                binding.errorTextView.gone(true)
                binding.refreshButton.gone(true)
            }
        }
        // The launch is skipped when the fragment has no context; note that second is passed
        // before first, after a flag saying whether current disruptions are shown.
        goToSubnetworkDisruptions.observe(viewLifecycleOwner, EventObserver {
            context?.also { context ->
                DisruptionsV2Activity.launchActivity(
                    context,
                    currentDisruptionsMode == DisruptionsMode.CURRENT,
                    it.second,
                    it.first
                )
            }
        })
    }

    override fun onBoardLineClicked(line: Line) {
        // The activity is cast to MainCalbeRio, so this fragment can only be hosted there;
        // the last argument tells the detail screen whether current disruptions are shown.
        LineDetailTabFragment.showFragment(
            activity as MainCalbeRio, line,
            null,
            2,
            viewModel.currentDisruptionsMode == DisruptionsMode.CURRENT
        )
        // Tracking happens after navigation starts, on every line click.
        tagLine(line)
    }

    private fun tagLine(line: Line) {
        // Sends a tracking event built from the clicked line through the view model's tag manager.
        viewModel.sdkTagManager.track(DisruptionsBoardsFragmentTagLineClosure(line))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity the adapters stay unassigned, and the adapter lookup in the when below
        // would then throw.
        activity?.also { activity ->
            currentsAdapter = createBoardAdapter(activity)
            futuresAdapter = createBoardAdapter(activity)
        }

        // The starting adapter follows the view model's stored mode; CURRENT passes index 0 with
        // binding.current and FUTURE passes index 1 with binding.future.
        when (viewModel.currentDisruptionsMode) {
            DisruptionsMode.CURRENT -> {
                binding.recyclerView.adapter = currentsAdapter
                viewModel.changeDisruptionsMode(0, binding.current)
            }
            DisruptionsMode.FUTURE -> {
                binding.recyclerView.adapter = futuresAdapter
                viewModel.changeDisruptionsMode(1, binding.future)
            }
        }

        // Adds 8 dp of vertical spacing between rows, converted to pixels through dp2px with the
        // view's context.
        binding?.recyclerView?.addItemDecoration(
            VerticalSpaceItemDecoration(
                view.context.dp2px(
                    8
                )
            )
        )

        // Swipe-to-refresh and the refresh button both trigger the same full reload.
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel.getDisruptions()
        }
        binding?.refreshButton?.setOnClickListener {
            viewModel.getDisruptions()
        }
        // Sends the welcome tracking event each time the view is created, so it fires again after
        // view recreation.
        viewModel.sdkTagManager.track(
            XitiEvents.TRAFIC_INFO_WELCOME_NOW.value,
            DisruptionsBoardsFragmentOnViewCreatedClosure4
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the adapters are already assigned when results reach the
        // list observers.
        viewModel.getDisruptions()
    }

    override fun onSubNetworkClicked(subNetworkId: String) {
        // Only forwards the id; the screen opens from the goToSubnetworkDisruptions observer.
        viewModel.onSubNetworkClicked(subNetworkId)
    }

    /**
     * The empty state shows only the message, with no image and no refresh button, unlike the
     * error state.
     */
    private fun displayEmptyView(@StringRes textRes: Int) {
        binding.recyclerView.gone(true)
        binding.errorImage.gone(true)
        binding.errorTextView.text = getString(textRes)
        binding.errorTextView.visible(true)
        binding.refreshButton.gone(true)
    }

    /**
     * Each call builds a fresh delegate manager, so the two adapters share no delegate instances;
     * this fragment is the click listener for sub-network and line-flow rows.
     */
    private fun createBoardAdapter(activity: FragmentActivity): DisruptionsStatesAdapter {
        val delegatesManager = AdapterDelegatesManager<List<DisruptionsStatesAdapterInterface>>()
        delegatesManager.addDelegate(
            DisruptionsStatesSubNetworkSectionAdapterDelegate(
                activity
            )
        )
        delegatesManager.addDelegate(
            DisruptionsStatesSubNetworkDisruptionAdapterDelegate(
                activity, this
            )
        )
        delegatesManager.addDelegate(DisruptionsStatesLinesErrorAdapterDelegate(layoutInflater))
        delegatesManager.addDelegate(DisruptionsStatesBusDisruptionAdapterDelegate(activity))
        delegatesManager.addDelegate(DisruptionsStatesSectionAdapterDelegate(layoutInflater))
        delegatesManager.addDelegate(
            DisruptionsStatesLinesFlowAdapterDelegate(
                layoutInflater,
                this
            )
        )
        delegatesManager.addDelegate(DisruptionsStatesFavLineDisruptionsAdapterDelegate(activity))

        // The adapter starts with an empty mutable list, and its items are replaced later through
        // setItems.
        return DisruptionsStatesAdapter(
            delegatesManager,
            mutableListOf()
        )
    }
}
