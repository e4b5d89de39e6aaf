/*
 * Shows the items of a brand on a map with a snapping card list of their details. The item
 * context, call context and date come from the arguments and are passed to the view model.
 * onViewCreated embeds a Koin map fragment whose callback is the view model, sets up the list and
 * asks for the details. registerUI fills the list and picks the layout from the first item. When
 * scrolling settles on a new card, its position drives the indicator, the primary action and the
 * secondary menu. A connectionMade event loads the details again.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.Feature
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.MapKit
import com.calberio.maps.SupportMapFragment
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.MarkerOptions
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.databinding.CommercialBrandItemDetailFragmentBinding
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Shows the items of a brand on a map, with a bottom sheet listing their details, the primary action
 * of the shown item and a menu of its secondary actions.
 */
class CommercialBrandItemDetailFragment :
    CoreFragment<CommercialBrandItemDetailFragmentBinding, CommercialBrandItemDetailViewModel>() {

    /**
     * Read from the arguments under the commercial brand context key.
     */
    private val itemContext: ItemDetailContext by CommercialBrandItemDetailFragmentSpecialInlinedArgumentDefaultClosure(
        Feature.InstantBase.CommercialBrand.INTENT_CONTEXT
    )
    private val callContext: String? by CommercialBrandItemDetailFragmentSpecialInlinedArgumentDefaultClosure2(INTENT_CALL_CONTEXT)
    private val date: String? by CommercialBrandItemDetailFragmentSpecialInlinedArgumentDefaultClosure3(INTENT_DATE)

    /**
     * Built on first read with the item context; a null call context or date becomes an empty
     * string. The cast throws if the closure returns another type.
     */
    override val viewModel: CommercialBrandItemDetailViewModel by lazy {
        CommercialBrandItemDetailFragmentSpecialInlinedViewModelDefaultClosure(this, null) {
            parametersOf(itemContext, callContext.orEmpty(), date.orEmpty())
        }() as CommercialBrandItemDetailViewModel
    }

    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<ItemDetailInfo>>()

    /**
     * Null when the sheet's behavior is not an AnchorBottomSheetBehavior. BottomSheetBehavior.from
     * throws if the sheet has no bottom sheet behavior.
     */
    internal var bottomSheetBehavior: AnchorBottomSheetBehavior<LinearLayout>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CommercialBrandItemDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet) as? AnchorBottomSheetBehavior<LinearLayout>

        // The map fragment comes from Koin's default scope under this qualifier. The view model
        // receives the map when it is ready.
        val mapFragment: Fragment = getDefaultScope().get<Fragment>(named("SupportMapFragmentStringQualifier"))
        NestedFragmentBuilder(childFragmentManager, false).apply {
            (fragment(mapFragment, R.id.map) as SupportMapFragment).getMapAsync(viewModel)
        }.build()

        adapter = itemDetailAdapter(CommercialBrandItemDetailFragmentAdapterClosure2x1(this), this)
        binding.recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        // Updates the position only when scrolling is idle, a card is completely visible, and that
        // card differs from the current one. Settling on the third card sets 2. A card only partly
        // shown gives NO_POSITION and changes nothing.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val position = (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION &&
                    position != viewModel.currentDetailInfoPosition.value
                ) {
                    viewModel.currentDetailInfoPosition.value = position
                }
            }
        })
        // Shows the current secondary actions, or an empty menu when there are none.
        binding.moreButton.setOnClickListener {
            BottomSheetMenu.show(requireActivity(), viewModel.secondaryActionsMenu.value.orEmpty())
        }
        // The first load. connectionMade in registerUI triggers the later ones.
        viewModel.getItemDetailInfo(this)
    }

    override fun CommercialBrandItemDetailViewModel.registerUI() {
        // The adapter is updated even for an empty list, which then returns before any layout
        // change.
        detailsInfo.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
            val first = items.firstOrNull() ?: return@observe
            // The first item alone decides the layout for the whole list.
            if (first.latLng == null && first.path == null) {
                // Nothing to locate: the details take the whole screen.
                binding.root.apply(CommercialBrandItemDetailFragmentRegisterUIClosure4x1(this@CommercialBrandItemDetailFragment))
            } else {
                // The delayed block runs in the view's lifecycle scope, so it is cancelled when
                // the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(
                    block = CommercialBrandItemDetailFragmentRegisterUIInvokeInlinedViewLifecyclePostDelayedClosure3x1(
                        MAP_LAYOUT_DELAY, this@CommercialBrandItemDetailFragment, binding.root, this@CommercialBrandItemDetailFragment
                    )
                )
                binding.root.apply(CommercialBrandItemDetailFragmentRegisterUIClosure3x2(this@CommercialBrandItemDetailFragment, this, first))
            }
        }
        // A position outside the list is ignored.
        currentDetailInfoPosition.observe(viewLifecycleOwner) { position ->
            val item = detailsInfo.value?.getOrNull(position) ?: return@observe
            // The indicator is 1-based: position 0 of 5 items passes 1 and 5.
            binding.cardIndicator.text = getString(R.string.item_detail_card_indicator, position + 1, detailsInfo.value!!.size)
            setPrimaryAction(item.primaryAction)
            initSecondaryActionsMenu(this@CommercialBrandItemDetailFragment, detailsInfo.value!!)
            // Nothing is launched for the first card.
            if (position > 0) {
                viewLifecycleOwner.lifecycleScope.launch(block = CommercialBrandItemDetailFragmentRegisterUIClosure2x1(this@CommercialBrandItemDetailFragment, position))
            }
        }
        // The more button is hidden when the menu is empty.
        secondaryActionsMenu.observe(viewLifecycleOwner) { binding.moreButton.isVisible = it.isNotEmpty() }
        loading.observe(viewLifecycleOwner) { binding.progress.isVisible = it }
        // Each error event shows its message as a short toast.
        errorEvent.observeEvent(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        connectionMade.observeEvent(viewLifecycleOwner) { getItemDetailInfo(this@CommercialBrandItemDetailFragment) }
    }

    /**
     * A null action hides the button. Otherwise the action supplies the label, the enabled state
     * and the click.
     */
    private fun setPrimaryAction(action: Action?) {
        binding.primaryButton.isVisible = action != null
        action ?: return
        binding.primaryButton.setText(action.labelRes)
        binding.primaryButton.isEnabled = action.enabled
        binding.primaryButton.setOnClickListener(
            { CommercialBrandItemDetailViewModelInitSecondaryActionsMenuClosure1x1(action, this, viewModel)() }
        )
    }

    /**
     * Shows the item on the map: its path when it has one, else a marker on its position.
     */
    fun initMapWithDetailInfo(kit: MapKit, itemDetailInfo: ItemDetailInfo) {
        // Clears the map before this item's markers are added.
        kit.clear()
        val path = itemDetailInfo.path
        if (path != null) {
            kit.addMarker(MarkerOptions().position(path.from))
            kit.addMarker(MarkerOptions().position(path.to))
            // Frames both ends of the path with the padding dimension.
            kit.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds.builder().include(path.from).include(path.to).build(),
                    resources.getDimensionPixelSize(R.dimen.item_detail_map_padding)
                )
            )
        } else {
            // With neither a path nor a position, the map is left cleared and the camera does not
            // move.
            itemDetailInfo.latLng?.let { position ->
                kit.addMarker(MarkerOptions().position(position).title(itemDetailInfo.name))
                kit.moveCamera(CameraUpdateFactory.newLatLngZoom(position, MAP_ZOOM))
            }
        }
    }

    /**
     * Passes the action to onClickEventFromType with this fragment and the AROUND_DETAIL view
     * context.
     */
    fun onOperatorIconClick(action: Action) {
        action.onClickEventFromType(this, MixPanelViewContext.AROUND_DETAIL)
    }

    companion object {
        const val INTENT_CALL_CONTEXT = "callContext"
        const val INTENT_DATE = "date"
        private const val MAP_LAYOUT_DELAY = 300L
        private const val MAP_ZOOM = 16f

        /**
         * Details of one vehicle of a station.
         */
        fun newInstance(stationId: String, id: String, vehicle: ItemDetailContext.Place.Vehicle) =
            CommercialBrandItemDetailFragment().apply {
                // stationId becomes the place id of the context. No call context or date is put in
                // the bundle.
                arguments = bundleOf(
                    Feature.InstantBase.CommercialBrand.INTENT_CONTEXT to ItemDetailContext.Place(stationId, id, vehicle)
                )
            }
    }
}
