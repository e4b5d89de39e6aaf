/*
 * Shows the detail of the place picked on the home screen. An item from the home view model is
 * drawn at once if it is a ProximityItem, and its fuller detail is requested. That detail arrives
 * as an event and redraws the card through the same updateBinding. updateBinding resets the shared
 * views each time, then adds the parts for the item's type: lines, favourite button, or tracking.
 * Brand zones and the primary action button are pushed to the home fragment's map and view model.
 */
package com.calberio.homearoundme.ui.aroundme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.core.databinding.BottomSheetDetailModularBinding
import com.calberio.core.ui.inflate
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.feature.interop.instantbase.INextDeparturesNavigationHelper
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.FavoriteResult
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.PrimaryActionInfo
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointLinesBinding
import com.calberio.homearoundme.ui.aroundme.adapter.lineDetailAdapter
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.homearoundme.ui.home.TaggedPolygonClickListener
import com.calberio.instantbase.model.line.Line
import com.calberio.sdk.result.observeEvent
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.domain.network.location.line.LineExtensions
import com.`is`.android.sharedextensions.parseColor
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ncapdevi.fragnav.NavigationFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

/**
 * The detail sheet of one place of around me: its card (name, type, distance, address, blocks of
 * information), its lines with their next departures for a stop, the brand's service zones on the
 * map, the favourite button of a bike station and the place's primary action.
 */
class AroundMeDetailBottomSheetFragment : NavigationFragment() {

    private var _binding: BottomSheetDetailModularBinding? = null
    /**
     * Same rule as the list sheet: valid only between onCreateView and onDestroyView.
     */
    val binding: BottomSheetDetailModularBinding get() = _binding!!

    val viewModel: AroundMeDetailBottomSheetViewModel by lazy {
        AroundMeDetailBottomSheetFragmentSpecialInlinedViewModelDefaultClosure(this, null, null).invoke()
    }

    /** Used by the line rows to show the crowding of a line when the feature is present. */
    private val attendanceInterop: AttendanceInterop? by lazy {
        // Resolved once from the root scope; a null result means line rows are built without
        // crowding.
        AroundMeDetailBottomSheetFragmentSpecialInlinedInjectOrNullDefaultClosure(getKoin().scopeRegistry.rootScope, null, null).invoke()
    }


    /**
     * Null when the parent is not a HomeFragment; every home-bound call below is then skipped.
     */
    private val homeFragment: HomeFragment? get() = parentFragment as? HomeFragment
    internal val homeViewModel: HomeViewModel? get() = homeFragment?.viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetDetailModularBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once; each item that has lines gets a new adapter in addLines.
        binding.lineDetailRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Observed only if the home view model exists when the view is created.
        homeViewModel?.showProximityInDetail?.observe(viewLifecycleOwner) { item -> show(item) }
        // The richer item from getMoreDetail redraws the whole card.
        viewModel.itemMoreDetail.observeEvent(viewLifecycleOwner) { item -> updateBinding(item) }
        // A null loading value hides the bar, like false.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.progress.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        // Zones are drawn on the home map only. Every polygon of a zone gets a listener that
        // carries SERVICE_ZONE_TAG and that zone.
        viewModel.brandZonesFetched.observeEvent(viewLifecycleOwner) { brandZones ->
            val mapViewModel = homeFragment?.mapViewModel ?: return@observeEvent
            brandZones.zones.forEach { zone ->
                mapViewModel.drawZone(zone.polygons.map { polygon ->
                    polygon.apply {
                        clickListener = TaggedPolygonClickListener(
                            SERVICE_ZONE_TAG,
                            AroundMeDetailBottomSheetFragmentRegisterUIClosure3x1x1x1(this@AroundMeDetailBottomSheetFragment, zone)::onClick
                        )
                    }
                }, false)
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun show(item: AroundMeItem) {
        (item as? ProximityItem)?.let { updateBinding(it) }
        // Detail is requested for every item, so a non-ProximityItem first appears when its detail
        // event arrives.
        viewModel.getMoreDetail(item)
    }

    private fun updateBinding(item: ProximityItem) {
        // Can run after the view is destroyed, from an event or coroutine; nothing is drawn then.
        val binding = _binding ?: return
        binding.data = item.detailViewInfo
        // Applies the data immediately, so the common card is current before the type-specific
        // parts are added.
        binding.executePendingBindings()
        // the item's info rows (a ridesharing ad's departure, arrival and durations, a car park's places...)
        binding.flowLayoutBlocks.removeAllViews()
        // Blocks are cleared first so showing another item never stacks rows from the previous
        // one.
        item.detailViewInfo.infoBlocks.inflate(binding.flowLayoutBlocks, layoutInflater)
        // The lines list, the line badges and the favourite button are reset so nothing from the
        // previous item stays. Only the matching branch below shows them again.
        binding.lineDetailRecycler.visibility = View.GONE
        binding.flowLayoutLines.removeAllViews()
        binding.addAsFavoriteButton.visibility = View.GONE

        if (item is CarSharingStation) viewModel.tagManager.track(AroundMeDetailBottomSheetFragmentTagDetailClickClosure)
        // Two addLines overloads: a clustered stop point gets the departures list, a stop area
        // gets line badges.
        if (item is ClusteredLineStopPoint) addLines(item, binding)
        if (item is StopArea) addLines(item, binding)
        if (item is BikeSharingStation) {
            // Bike stations start a lifecycle-bound coroutine with the binding and this fragment,
            // then set up the favourite button.
            viewLifecycleOwner.lifecycleScope.launch(block = AroundMeDetailBottomSheetFragmentUpdateBindingClosure3(binding, this))
            setFavorite(item, binding)
        }

        val actions = item as? ProximityItem.Actions
        // No action, or an item without actions, hides the button. A brand colour that fails to
        // parse falls back to TRANSPARENT and is then dropped, so the tint is null; a truly
        // transparent colour is dropped too.
        actions?.primaryAction?.let { action ->
            val tint = (item as? AroundMeItem.Branded)?.brand?.primaryColor?.parseColor(android.graphics.Color.TRANSPARENT)
                ?.takeIf { it != android.graphics.Color.TRANSPARENT }
            homeViewModel?.showPrimaryActionButton(PrimaryActionInfo(item.id, action, tint))
        } ?: homeViewModel?.hidePrimaryActionButton()
    }

    private fun addLines(item: ClusteredLineStopPoint, binding: BottomSheetDetailModularBinding) {
        // Rows come from the grouped departures. A tap on any row reports the whole stop point to
        // the home view model.
        val adapter: AsyncListDifferDelegationAdapter<Transport.Line> =
            lineDetailAdapter(item.groupedLineDepartures, attendanceInterop, this) { _, _, _, _ ->
                homeViewModel?.listItemClicked(item)
            }
        binding.lineDetailRecycler.adapter = adapter
        binding.lineDetailRecycler.visibility = View.VISIBLE
        // The list is filled in a coroutine bound to the view's lifecycle, using the item and this
        // adapter.
        viewLifecycleOwner.lifecycleScope.launch(block = AroundMeDetailBottomSheetFragmentAddLinesClosure(item, adapter))
    }

    /** A stop's lines, one badge a line, as its row in the list draws them; a tap on a badge opens that line's departures at the stop. */
    private fun addLines(item: StopArea, binding: BottomSheetDetailModularBinding) {
        // Each badge is attached to flowLayoutLines, which updateBinding empties before the next
        // item.
        item.lines.forEach { line ->
            val badge = AroundMeBottomSheetItemLineStopPointLinesBinding.inflate(layoutInflater, binding.flowLayoutLines, true)
            badge.line = line
            badge.root.setOnClickListener {
                // The tap is tracked before navigating.
                viewModel.tagManager.track(Events.AROUND_ME_ITEM.value) { mixpanel(AroundMeDetailBottomSheetFragmentAddLinesClosure4x1x1(item)) }
                // The item's line is turned into the Line type the departures screen takes.
                onLineClicked(LineExtensions.createUnknownLine(line.line), item)
            }
        }
    }

    /** The line's next departures at the stop, as the app's other screens open them. */
    private fun onLineClicked(ndLine: Line, stopArea: StopArea) {
        viewModel.tagManager.track(AroundMeDetailBottomSheetFragmentOnLineClickedClosure(ndLine))
        // The helper is fetched from Koin on each tap. The stop's id, name and coordinates locate
        // the departures.
        getKoin().get<INextDeparturesNavigationHelper>().launchFragment(
            requireActivity(), findNavController(), ndLine, stopArea.id, stopArea.name, stopArea.latLng.latitude, stopArea.latLng.longitude
        )
    }

    /**
     * The favourite button of a bike station adds or removes it from the favourite stations.
     */
    private fun setFavorite(item: BikeSharingStation, binding: BottomSheetDetailModularBinding) {
        // One holder per setFavorite call, starting at the station's current state and shared by
        // every tap on the button.
        val favoriteEnabled = AtomicReference<Boolean?>(item.isAFavorite)
        // The icon is set before the home check, so it is right even when taps do nothing.
        updateFavoriteIcon(item.isAFavorite, binding)
        // Without a home view model the button gets no listener.
        val delegate = homeViewModel ?: return
        binding.addAsFavoriteButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch(
                block = AroundMeDetailBottomSheetFragmentSetFavoriteClosure1x1(
                    favoriteEnabled,
                    { delegate.deleteBikeSharingStation(item.id) },
                    {
                        // A successful add is reduced to FavoriteResult(null) and an error is
                        // passed through, so both branches give the same result type.
                        when (val result = delegate.addToFavorites(item)) {
                            is Result.Success -> Result.Success(FavoriteResult(null))
                            is Result.Error -> result
                        }
                    },
                    this,
                    binding
                )
            )
        }
    }

    fun updateFavoriteIcon(enabled: Boolean, binding: BottomSheetDetailModularBinding) {
        // true gives the "on" drawable, false the "off" one.
        binding.addAsFavoriteButton.setImageResource(if (enabled) R.drawable.ic_add_fav_on else R.drawable.ic_add_fav_off)
    }

    private companion object {
        const val SERVICE_ZONE_TAG = "around-me-detail-service-zones"
    }
}
