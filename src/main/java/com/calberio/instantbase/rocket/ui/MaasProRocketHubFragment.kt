/*
 * Two-column rocket hub screen. It inflates the hub layout, shows the primary action view inside
 * rocketRoot, and lists hub items: headers span the full row and average cards take one cell. View
 * model streams drive the list, error text, progress bar and navigation. Tapping an average card
 * logs its tag and opens its detail screen. Two margin decorations, one for each grid span, space
 * the cards.
 */
package com.calberio.instantbase.rocket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.feature.rocket.CardItem
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.instantbase.rocket.R
import com.calberio.instantbase.rocket.RocketItemDetailFragment
import com.calberio.instantbase.rocket.databinding.RocketHubV2FragmentBinding
import com.calberio.sdk.result.observeEvent
import com.`is`.android.sharedextensions.dp2px
import com.ncapdevi.fragnav.ToolbarOptions
import com.rubensousa.decorator.ColumnProvider
import com.rubensousa.decorator.DecorationLookup

class MaasProRocketHubFragment : BaseRocketHubFragment<RocketHubV2FragmentBinding>() {

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.maaspro_rockethub_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = RocketHubV2FragmentBinding.inflate(inflater, container, false)
        // Each click goes to onAdapterItemClicked, which ignores everything but average cards.
        val adapter = rocketHubAdapter({ onAdapterItemClicked(it) }, *getRocketDelegates())
        setAdapter(adapter)

        return binding.root
    }

    private lateinit var _maasLeftItemDecoration: GridMultipleMarginDecoration
    private lateinit var _maasRightItemDecoration: GridMultipleMarginDecoration

    override fun onViewCreated(createdView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(createdView, savedInstanceState)
        val binding = binding

        // The close button fades in after 300 ms over 200 ms. Its click listener is set only in
        // the end action, so taps during the fade do nothing.
        binding.closeButton.animate().alpha(1f).setStartDelay(300)
            .setDuration(200).withEndAction {
                binding.closeButton.setOnClickListener { viewModel.closePrimaryActionView() }
            }.start()

        binding.recyclerView.adapter = adapter
        rocketHandler.addPrimaryActionView(createdView.context, binding.rocketRoot)

        val spanCount = 2
        val sglm = GridLayoutManager(requireContext(), spanCount)
        sglm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Headers take both spans, so each starts a new row; average cards and any other type
            // take one cell, so two fit per row.
            override fun getSpanSize(position: Int): Int {
                val viewType = binding.recyclerView.adapter?.getItemViewType(position)
                return when (viewType) {
                    RocketHubTypes.CardAverage.id -> 1
                    RocketHubTypes.Header.id -> spanCount
                    else -> 1
                }
            }
        }
        binding.recyclerView.layoutManager = sglm

        // Both decorations are added, and each applies only to average cards in its own span, so
        // together they cover both columns.
        binding.recyclerView.addItemDecoration(maasLeftItemDecoration(binding.recyclerView))
        binding.recyclerView.addItemDecoration(maasRightItemDecoration(binding.recyclerView))

    }

    override fun RocketHubViewModel.registerUI() {
        registerBackEvent()

        viewModel.listItems.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            binding.errorText.text = null
        }
        viewModel.error.observeEvent(viewLifecycleOwner) {
            binding.errorText.text = it
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // Mirrors loading into the fragment's own LiveData, which the base class passes to the
            // QR scan registration.
            this@MaasProRocketHubFragment.loading.value = it
            binding.progress.isVisible = it
        }
        viewModel.openFragmentEvent.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(it.first, it.second)
        }
        viewModel.closePrimaryActionViewEvent.observeEvent(viewLifecycleOwner) {
            onBackPressed()
        }

    }

    private fun onAdapterItemClicked(item: RocketHubItem) {

        // Non-clickable items, and clickable items other than average cards, are ignored.
        if (item !is RocketHubItem.Clickable) return

        if (item !is CardItem.Average) return

        tagClickedItem(item)

        findNavController().navigate(
            RocketItemDetailFragment.newInstance(
                title = item.title, color = item.colorRes, service = item.service
            )
        )
        // Set after navigating, so the base onPause skips restoring the status bar color.
        wentForward = true
    }

    /**
     * Left-column cards get only an end margin. With two columns, a card at an even position gets
     * 8 × 1/2 = 4 dp on its right, and a right-column card at an odd position gets 8 × (2 − 1)/2 =
     * 4 dp on its left, giving an 8 dp gap between the pair. Top and bottom become 6 dp each.
     */
    private fun maasLeftItemDecoration(recyclerView: RecyclerView): GridMultipleMarginDecoration =
        GridMultipleMarginDecoration(
            marginStart = dp2px(0),
            marginTop = dp2px(12),
            marginEnd = dp2px(8),
            marginBottom = dp2px(12),
            columnProvider = object : ColumnProvider {
                override fun getNumberOfColumns(): Int = 2
            },
            orientation = RecyclerView.VERTICAL,
            inverted = false,
            decorationLookup = object : DecorationLookup {
                override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {

                    // tryGetSpanIndexForPosition yields null when the view can't be resolved,
                    // which fails the == 0 test, so such items stay undecorated.
                    return adapter.getItemViewType(position) == RocketHubTypes.CardAverage.id && recyclerView.tryGetSpanIndexForPosition(
                        position
                    ) == 0

                }
            }
        )

    private fun maasRightItemDecoration(recyclerView: RecyclerView): GridMultipleMarginDecoration =
        GridMultipleMarginDecoration(
            marginStart = dp2px(8),
            marginTop = dp2px(12),
            marginEnd = dp2px(0),
            marginBottom = dp2px(12),
            columnProvider = object : ColumnProvider {
                override fun getNumberOfColumns(): Int = 2
            },
            orientation = RecyclerView.VERTICAL,
            inverted = false,
            decorationLookup = object : DecorationLookup {
                override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                    // Mirror of the left decoration: it has only a start margin and applies to
                    // average cards in span 1.
                    return adapter.getItemViewType(position) == RocketHubTypes.CardAverage.id && recyclerView.tryGetSpanIndexForPosition(
                        position
                    ) == 1
                }
            }
        )

}
