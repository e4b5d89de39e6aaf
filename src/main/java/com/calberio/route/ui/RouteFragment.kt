/*
 * Drives the route search screen from a RouteViewModel. onViewCreated wires the toolbar binding,
 * the avoid list, the flextime banner and tab selection. registerUI subscribes to the view model's
 * LiveData for tabs, tab times, avoid items, time-shift buttons, flextime, date pickers and the
 * toolbar height. From, to and via clicks run the place search in a coroutine and feed the picked
 * Poi back to the view model. hasToolbar inflates the toolbar binding lazily, and onDestroyView
 * drops it together with the tab mediator. A tab time other than "-" triggers a background save of
 * the request as a last trip search.
 */
package com.calberio.route.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calberio.instantbase.model.poi.POI
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.util.CoreDataFragment
import com.calberio.core.util.Feature
import com.calberio.core.util.date.dateTimePicker
import com.calberio.core.util.features.Search
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.place.Poi
import com.calberio.route.R
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.databinding.RouteFragmentBinding
import com.calberio.route.databinding.RouteTabLayoutBinding
import com.calberio.route.databinding.RouteToolbarBinding
import com.calberio.route.ui.multivia.MultiViaFragment
import com.calberio.route.ui.result.ResultFragment
import com.calberio.route.ui.via.ViaFragment
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.ToolbarOptions
import com.`is`.android.domain.trip.lastsearch.LastTripSearchManager
import com.`is`.android.sharedextensions.toString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The route search: from, vias and to in the toolbar, the date and the journey options, then one
 * page of results per itinerary tab. The request comes in the arguments under
 * Feature.Route.INTENT_PARAM, which the view model reads from its saved state. Each search that
 * finds journeys is kept by LastTripSearchManager; the place search lists the last ones when a trip
 * starts.
 */
class RouteFragment : CoreDataFragment<RouteFragmentBinding, RouteViewModel>(R.layout.route_fragment) {

    /**
     * The view model is created on first access, with the fragment's arguments (or an empty
     * Bundle) as its default state. NONE skips locking, so it must only be reached from the main
     * thread.
     */
    override val viewModel: RouteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        RouteFragmentSpecialInlinedStateViewModelDefaultClosure(this, null, { arguments ?: Bundle() }, null).invoke() as RouteViewModel
    }

    /**
     * The search fields live in the app bar, below the toolbar (taller than it, they go above the
     * pager); null outside the view's lifetime.
     */
    internal var toolbarBinding: RouteToolbarBinding? = null

    /**
     * Kept so the mediator can be detached before a new pager adapter replaces it, and again when
     * the view is destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    private val lastTripSearchManager: LastTripSearchManager by inject()

    override fun hasToolbar(): ToolbarOptions {
        // Inflates the toolbar only once per view lifetime. Later calls, such as the one after
        // each change to the journey request, get the same binding, so its listeners and model
        // stay attached.
        val toolbar = toolbarBinding ?: RouteToolbarBinding.inflate(layoutInflater).also { toolbarBinding = it }
        return ToolbarOptions(abovePagerView = toolbar.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a toolbar already inflated by hasToolbar receives the lifecycle owner and the
        // model; when it is null, the toolbar stays unbound.
        toolbarBinding?.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RouteFragment.viewModel
        }
        binding.avoidRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.avoidRecycler.adapter = avoidAdapter(requireContext(), ::onAvoidItemClicked)
        // Both the close icon and its larger click zone hide the banner in the same way.
        binding.flextimeClose.setOnClickListener { viewModel.flextimeHiddenByUser() }
        binding.flextimeCloseClickZone.setOnClickListener { viewModel.flextimeHiddenByUser() }
        binding.flextimeContainer.setOnClickListener {
            // Tapping the banner moves the departure to the suggested time; with no lastFlextime
            // the tap does nothing.
            viewModel.lastFlextime?.let { viewModel.onDateTimeSet(JourneyRequest.RouteDateType.DepartureAt(it.suggestedTime)) }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only tabs tagged with an Itinerary by the mediator in displayTabs reach the view
            // model.
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.tag as? RouteTabs.Itinerary)?.let { viewModel.onTabSelected(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        viewModel.tagManager.track(RouteFragmentOnViewCreatedClosure4)
    }

    override fun onResume() {
        super.onResume()
        // Other screens (options, avoided lines and stops, roadmap) only raise flags; the search
        // runs again here, once the route screen shows.
        viewModel.refreshIfNeeded()
    }

    override fun onDestroyView() {
        // The mediator is detached before the views go. Dropping the toolbar binding then makes
        // hasToolbar inflate a fresh one for the next view.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        toolbarBinding = null
        super.onDestroyView()
    }

    override fun RouteViewModel.registerUI() {
        // The toolbar listeners are set before the observers below, and only if hasToolbar has
        // inflated the toolbar.
        registerToolbar()

        // The pair holds whether the tab strip shows and the itineraries to page through.
        displayTab.observe(viewLifecycleOwner) { (displayTabs, tabs) -> displayTabs(displayTabs, tabs) }
        // Every tab that receives a time calls saveLastSearch, so a request with journeys on three
        // tabs is saved three times.
        tabTime.observeEvent(viewLifecycleOwner) { (tab, time) ->
            updateTabTime(tab, time)
            // a time is given once the tab has journeys ("-" when it has none)
            if (time != null && time != "-") saveLastSearch()
        }

        // Items are only handed over when the adapter is the expected delegation adapter type. An
        // empty or null list hides the label, the list and the divider together.
        avoidItems.observe(viewLifecycleOwner) { items ->
            (binding.avoidRecycler.adapter as? com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<AvoidItem>)?.items = items
            val visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.avoidGroup.visibility = visibility
            binding.avoidRecycler.visibility = visibility
            binding.dividerAvoid.visibility = visibility
        }

        // The container shows when either button does, so no empty strip remains when both are
        // hidden.
        showJourneyTimeUpdateButtons.observe(viewLifecycleOwner) { visibility ->
            binding.goLaterButton.visibility = if (visibility.isLeaveLaterVisible) View.VISIBLE else View.GONE
            binding.arriveEarlierButton.visibility = if (visibility.isArriveEarlierVisible) View.VISIBLE else View.GONE
            binding.updateJourneyTimeContainer.visibility =
                if (visibility.isLeaveLaterVisible || visibility.isArriveEarlierVisible) View.VISIBLE else View.GONE
        }

        // A null value counts as hidden.
        displayFlextime.observe(viewLifecycleOwner) { display ->
            binding.flextimeContainerRoot.visibility = if (display == true) View.VISIBLE else View.GONE
        }
        flextimeContent.observe(viewLifecycleOwner) { flextime ->
            binding.flextimeTitle.setText(R.string.route_flextime_title)
            // The suggested time is formatted as 24-hour HH:mm, such as 08:05, alongside the
            // minutes saved.
            binding.flextimeContent.text = getString(
                R.string.route_flextime_content,
                flextime.suggestedTime.toString("HH:mm"),
                flextime.savedTimesInMins
            )
        }

        // The error button opens the journey options, the same path as the toolbar's options
        // button.
        errorButton.observeEvent(viewLifecycleOwner) { displayJourneyOptions() }

        dateOptions.observeEvent(viewLifecycleOwner) { items -> BottomSheetMenu.show(requireActivity(), items) }
        showDateTimePicker.observeEvent(viewLifecycleOwner) { routeDate ->
            val timed = routeDate.type as JourneyRequest.RouteDateType.Timed
            // With minDate null any earlier date may be picked, while maxDate caps the choice at
            // the request's maximum date.
            dateTimePicker(
                context = requireContext(),
                currentDate = timed.date,
                minDate = null,
                maxDate = routeDate.maximumDate,
                onDateTimeSet = RouteFragmentRegisterUIClosure9x1(this@RouteFragment, routeDate)
            )
        }
        selectedDate.observe(viewLifecycleOwner) { pair ->
            viewLifecycleOwner.lifecycleScope.launch(block = RouteFragmentRegisterUIClosure16x1(this@RouteFragment, pair))
        }
        // the bar's height changes with the via row: the app bar then takes its new height
        journeyRequestLiveData.observe(viewLifecycleOwner) { updateConstraintSets { updateNavComponent(hasToolbar()) } }
    }

    private fun RouteViewModel.registerToolbar() {
        // Without an inflated toolbar no click handlers are set.
        val toolbar = toolbarBinding ?: return
        toolbar.fromButton.setOnClickListener { button ->
            tagManager.track(RouteFragmentRegisterUIClosure3x1)
            press(button)
            // When picking the origin, the current destination is passed as the other end; when
            // picking the destination, the origin is passed.
            searchPoi(Search.SearchMode.ORIGIN, getCurrentDestinationPoi()) { updateFrom(it) }
        }
        toolbar.toButton.setOnClickListener { button ->
            tagManager.track(RouteFragmentRegisterUIClosure5x1)
            press(button)
            searchPoi(Search.SearchMode.DESTINATION, getCurrentOriginPoi()) { updateTo(it) }
        }
        toolbar.viaButton.setOnClickListener {
            tagManager.track(RouteFragmentRegisterUIClosure4x1)
            onViaClicked()
        }
        // Removes the only via, at index 0. updateConstraintSets shows this button only when there
        // is exactly one via.
        toolbar.viaRemove.setOnClickListener { removeVia(0) }
        toolbar.options.setOnClickListener { button ->
            tagManager.track(RouteFragmentRegisterUIClosure6x1)
            press(button)
            displayJourneyOptions()
        }
        toolbar.date.setOnClickListener { button ->
            tagManager.track(RouteFragmentRegisterUIClosure7x1)
            press(button)
            onClickDateOptions()
        }
        // Until a date is picked, the search leaves now
        toolbar.date.text = RouteBindingAdapters.formatDateOption(
            requireContext(),
            getString(R.string.route_toolbar_departure_date_label),
            getString(R.string.route_now)
        )
    }

    /**
     * One via (or none) is edited in place; several vias, or a network allowing several, go
     * through the multi-via screen.
     */
    private fun RouteViewModel.onViaClicked() {
        // hasMultiViaWithDurationOption alone opens the multi-via screen, even with no via yet,
        // and the screen is told whether durations apply.
        if (hasMultiViaWithDurationOption || hasMoreThanOneVia()) {
            findNavController().navigate(
                MultiViaFragment(),
                bundleOf(MultiViaFragment.INTENT_VIA_WITH_DURATION to hasMultiViaWithDurationOption)
            )
        } else {
            searchPoi(Search.SearchMode.VIA) { poi ->
                addOrUpdateVia(0, poi)
                if (hasViaWithDurationOption) {
                    findNavController().navigate(ViaFragment(), bundleOf(ViaFragment.INTENT_VIA_INDEX to 0))
                }
            }
        }
    }

    /**
     * The search suspends until a place is picked, then onPicked runs. The job lives in the
     * fragment's lifecycleScope, so only the fragment's destruction cancels it.
     */
    private fun searchPoi(mode: Search.SearchMode, other: Poi? = null, onPicked: (Poi) -> Unit) {
        lifecycleScope.launch {
            onPicked(Search.getPoi(requireActivity(), mode, other))
        }
    }

    /**
     * The button stays pressed a moment, so the tap shows before the next screen covers it.
     */
    private fun press(view: View) {
        (view as? MaterialButton)?.isPressed = true
        // The release runs in the view's lifecycle scope, so it is dropped if the view goes away
        // before it fires.
        viewLifecycleOwner.lifecycleScope.launch(block = RouteFragmentRegisterUIClosure15x1(300, this, view))
    }

    /**
     * Opens the journey options; once they change, the search runs again with them.
     */
    internal fun displayJourneyOptions() {
        viewModel.tagManager.track(RouteFragmentDisplayJourneyOptionsClosure)
        lifecycleScope.launch {
            // updateSettings runs only after changeSettings has returned.
            Feature.Settings.changeSettings(findNavController())
            viewModel.updateSettings()
        }
    }

    private fun onAvoidItemClicked(item: AvoidItem) {
        // Passes the id of the avoided line or stop to the matching view model call.
        when (item) {
            is AvoidItem.AvoidLine -> viewModel.onClickAvoidLine(item.id)
            is AvoidItem.AvoidStop -> viewModel.onClickAvoidStop(item.id)
        }
    }

    /**
     * The search that found journeys, newest first among the last searches (the same from, to
     * and via once).
     */
    private fun saveLastSearch() {
        // Without a current request nothing is saved.
        val request = viewModel.journeyRequestLiveData.value ?: return
        val context = requireContext().applicationContext
        val trip = TripParameter(context, true, emptyList()).apply {
            // A request missing from or to returns from saveLastSearch here, and nothing is saved.
            // A missing via just leaves via empty, and only the first via is ever kept.
            from = request.from?.poi?.toLastSearchPoi() ?: return
            to = request.to?.poi?.toLastSearchPoi() ?: return
            via = request.viaList.firstOrNull()?.poi?.toLastSearchPoi()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Locking on the shared manager keeps the fetch and the save of one search from
            // interleaving with another tab's save.
            synchronized(lastTripSearchManager) {
                // the manager finds an earlier copy of the search among the searches it loaded
                lastTripSearchManager.fetchTripSearches(context)
                lastTripSearchManager.saveTripSearch(context, trip)
            }
        }
    }

    /**
     * The user's position is kept as such (mode 12), to be taken again when searched again.
     */
    private fun Poi.toLastSearchPoi(): POI =
        if (type == Poi.TYPE_USER_POSITION) POI(POI.POIMode.MY_POSITION, POI.fromNewPoi(this).data) else POI.fromNewPoi(this)

    private fun displayTabs(displayTabs: Boolean, tabs: List<RouteTabs.Itinerary>) {
        // With no tabs, the error block replaces the pager and its text is set to the empty-tabs
        // message.
        val hasTabs = tabs.isNotEmpty()
        binding.errorGroupView.visibility = if (hasTabs) View.GONE else View.VISIBLE
        binding.errorImage.visibility = binding.errorGroupView.visibility
        binding.errorTextView.visibility = binding.errorGroupView.visibility
        binding.errorButton.visibility = binding.errorGroupView.visibility
        binding.errorTextView.setText(R.string.itinerary_tabs_empty)
        binding.viewPager.visibility = if (hasTabs) View.VISIBLE else View.GONE
        // The strip shows only when there are tabs and displayTabs allows it, so the pager may
        // show results with the strip hidden.
        val tabsVisibility = if (hasTabs && displayTabs) View.VISIBLE else View.GONE
        binding.tabLayoutGroup.visibility = tabsVisibility
        binding.tabLayout.visibility = tabsVisibility

        // An equal tab list keeps the current adapter and mediator. Repeated emissions with the
        // same itineraries therefore neither rebuild the pages nor report the first tab again.
        if ((binding.viewPager.adapter as? ResultPagerAdapter)?.tabs == tabs) return
        // The old mediator is detached before a new adapter and mediator are attached to the same
        // views.
        tabLayoutMediator?.detach()
        binding.viewPager.adapter = ResultPagerAdapter(this, tabs)
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val itinerary = tabs[position]
            tab.tag = itinerary
            tab.customView = RouteTabLayoutBinding.inflate(LayoutInflater.from(requireContext())).apply {
                icon.setImageResource(itinerary.iconRes())
                icon.contentDescription = itinerary.name
                // A tab built before its time is known shows "-"; updateTabTime later writes into
                // this same custom view.
                value.text = viewModel.tabTimes[itinerary] ?: "-"
            }.root
        }.also { it.attach() }
        // Whenever the tabs are rebuilt, the first itinerary is reported as selected.
        tabs.firstOrNull()?.let { viewModel.onTabSelected(it) }
    }

    private fun updateTabTime(itinerary: RouteTabs.Itinerary, time: String?) {
        // Walks every tab and rewrites the value of each one tagged with this itinerary; a null
        // time shows "…".
        for (index in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(index) ?: continue
            if (tab.tag == itinerary) {
                tab.customView?.let { RouteTabLayoutBinding.bind(it).value.text = time ?: "…" }
            }
        }
    }

    /**
     * The via row shows only when the network offers vias; the toolbar animates to its new
     * height, then runs onTransitionEnded.
     */
    internal fun updateConstraintSets(onTransitionEnded: () -> Unit = RouteFragmentUpdateConstraintSetsClosure) {
        val toolbar = toolbarBinding ?: return
        // The delayed transition animates the visibility changes made just below, so those changes
        // must follow this call.
        TransitionManager.beginDelayedTransition(
            toolbar.rootView,
            AutoTransition().addListener(RouteFragmentUpdateConstraintSetsInlinedUpdateConstraintSetDefaultClosure(onTransitionEnded))
        )
        // The via button also stays visible when vias exist, even without the network's via
        // option, so they can still be edited.
        toolbar.viaButton.visibility = if (viewModel.hasViaOption || viewModel.hasAtLeastOneVia()) View.VISIBLE else View.GONE
        // With more than one via the remove button is hidden, as it only ever removes index 0.
        toolbar.viaRemove.visibility = if (viewModel.hasAtLeastOneVia() && !viewModel.hasMoreThanOneVia()) View.VISIBLE else View.GONE
    }

    /**
     * Private taxi, ride-hailing and VTC share one icon, and TRANSPORT and ALL both show the bus.
     */
    private fun RouteTabs.Itinerary.iconRes(): Int = when (this) {
        RouteTabs.Itinerary.WALK -> R.drawable.ic_mode_walk
        RouteTabs.Itinerary.BIKE -> R.drawable.ic_mode_bike
        RouteTabs.Itinerary.CAR -> R.drawable.ic_mode_car
        RouteTabs.Itinerary.RIDESHARING -> R.drawable.ic_mode_ridesharing
        RouteTabs.Itinerary.SCOOTER -> R.drawable.ic_mode_scooter
        RouteTabs.Itinerary.PRIVATETAXI, RouteTabs.Itinerary.RIDEHAILING, RouteTabs.Itinerary.VTC -> R.drawable.ic_mode_vtc
        RouteTabs.Itinerary.TRANSPORT, RouteTabs.Itinerary.ALL -> R.drawable.ic_mode_bus
    }

    /**
     * One result page per itinerary tab.
     */
    private class ResultPagerAdapter(fragment: Fragment, val tabs: List<RouteTabs.Itinerary>) : FragmentStateAdapter(fragment) {
        /**
         * Pages are created by position from tabs, which is why displayTabs installs a new adapter
         * whenever the list changes.
         */
        override fun getItemCount(): Int = tabs.size
        override fun createFragment(position: Int): Fragment = ResultFragment.newInstance(tabs[position])
    }
}
