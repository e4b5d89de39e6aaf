/*
 * onViewCreated wires the views to SearchViewModel and SearchMapViewModel. The view side only
 * forwards typing, taps and menu choices, and it redraws from the view models' LiveData and
 * one-shot events. The view model decides when the map shows, when the origin follows the
 * destination and when the screen closes; on close, the fragment reads the chosen origin and
 * destination from it and hands them to the listener. The last-trips list is loaded once per view
 * on an IO thread, and its visibility is recomputed whenever the text, the mode or its content
 * changes. Tapping a past trip skips the listener and opens the route screen directly.
 */
package com.calberio.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.Feature
import com.calberio.core.util.features.Search
import com.calberio.core.util.getUserLocation
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.model.poi.POI
import com.calberio.maps.SupportMapFragment
import com.calberio.route.ui.RouteFragment
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.sdk.result.EventObserver
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.`is`.android.domain.trip.lastsearch.LastTripSearchManager
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.toast
import com.`is`.android.views.trip.LastTripSearchAdapterItem
import com.`is`.android.views.trip.LastTripSearchLastTripAdapterDelegate
import com.`is`.android.views.trip.LastTripSearchSectionAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.tryFindNavController
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getDefaultScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.qualifier.named

/**
 * The place search screen, opened by name from [Search] with the arguments
 * [Search.INTENT_SEARCH_MODE], [Search.INTENT_ORIGIN_POI] and [Search.INTENT_DESTINATION_POI].
 * The list searches places by text among the recent places, the favourites and the server's
 * places; the map picks a point and geocodes it. The places chosen go back through
 * [Search.searchListener] and the screen closes. When it asks where a trip goes (the first step of
 * a trip search), it also lists the last trips searched; a tap on one searches it again.
 */
class SearchFragment : NavigationFragment() {

    /**
     * Both view models read the fragment's arguments as their saved state; a fragment without
     * arguments gives them an empty Bundle.
     */
    internal val viewModel: SearchViewModel by stateViewModel(state = { arguments ?: Bundle() })
    internal val mapViewModel: SearchMapViewModel by stateViewModel(state = { arguments ?: Bundle() })

    private lateinit var adapter: AsyncListDifferDelegationAdapter<SearchItem>
    /**
     * Keeps addMap from adding the map fragment twice while the view lives; onDestroyView resets
     * it so that a new view gets its own map.
     */
    private var mapAdded = false

    private val lastTripSearchManager: LastTripSearchManager by inject()

    /** The screen asks for the destination of a trip, the trip's first step. */
    private var pickingTripDestination = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.search_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchEditText = view.findViewById<EditText>(R.id.searchEditText)
        val listContainer = view.findViewById<View>(R.id.listContainer)
        val mapContainer = view.findViewById<View>(R.id.mapContainer)
        val validateButton = view.findViewById<Button>(R.id.validateButton)
        val geoLocalizedText = view.findViewById<TextView>(R.id.geoLocalizedText)

        adapter = searchAdapter(
            requireContext(),
            onClick = { viewModel.onSearchItemClick(it) },
            onRecentItemMenuClick = { showRecentItemMenu(it) },
            onDeleteFavoriteItemMenuClick = { showFavoriteItemMenu(it) },
        )
        view.findViewById<RecyclerView>(R.id.searchList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchFragment.adapter
        }

        // The text the view model sets (a reset) is not searched again.
        var settingText = false
        // A null text is sent as an empty string, and the last-trips visibility is recomputed on
        // every change, including the view model's own resets.
        searchEditText.doAfterTextChanged { text ->
            if (!settingText) viewModel.onTextChanged(text ?: "")
            updateLastTrips()
        }
        // the route screen's own From and To ask for a place of the trip it shows, not for a trip
        pickingTripDestination = arguments?.getString(Search.INTENT_SEARCH_MODE) in TRIP_MODES &&
            requireActivity().tryFindNavController()?.containsFragment(RouteFragment::class.java) != true
        // The last trips are loaded only when the screen opens for a trip destination; leaving
        // that step later hides the list through updateLastTrips but never reloads it. For
        // example, mode BOTH opened from a screen without RouteFragment in the navigation gives
        // true, and a missing nav controller counts as not containing RouteFragment.
        if (pickingTripDestination) showLastTrips(view.findViewById(R.id.lastTripsList))
        view.findViewById<ImageView>(R.id.clearButton).setOnClickListener { viewModel.onClearButtonClick() }
        viewModel.searchEditText.observe(viewLifecycleOwner) {
            // Skipping an equal value keeps the text the user just typed, echoed back by the view
            // model, from being set again, which would move the cursor.
            if (searchEditText.text.toString() != it) {
                settingText = true
                searchEditText.setText(it)
                settingText = false
            }
        }
        viewModel.searchEditTextResHint.observe(viewLifecycleOwner) { searchEditText.setHint(it) }
        viewModel.searchList.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.isLoading.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.progress).visible(it) }
        viewModel.sameOriginDestinationError.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.sameOriginDestinationError).visible(it)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { requireContext().toast(it) })

        // The places picked are kept by the view model until the screen closes.
        viewModel.originEvent.observe(viewLifecycleOwner, EventObserver { viewModel.setOrigin(it) })
        viewModel.destinationEvent.observe(viewLifecycleOwner, EventObserver { viewModel.setDestination(it) })
        // BOTH: the destination is picked, the origin comes next.
        viewModel.animateToOrigin.observe(viewLifecycleOwner, EventObserver {
            // The mode changes first and the flag drops, so updateLastTrips hides the last trips
            // during the origin step.
            viewModel.updateSearchMode(CurrentSearchMode.ORIGIN)
            pickingTripDestination = false
            updateLastTrips()
        })
        viewModel.closeViewEvent.observe(viewLifecycleOwner, EventObserver {
            // Either place may be null, and with no listener set the choice is dropped; in both
            // cases the screen then closes.
            Search.searchListener?.onPoisSelected(viewModel.origin?.toPoi(), viewModel.destination?.toPoi())
            // Shown over a screen that has no navigation (see Search), it leaves through the back stack.
            requireActivity().tryFindNavController()?.popBack() ?: parentFragmentManager.popBackStack()
        })

        // Exactly one of the list and the map is shown; addMap runs each time the map shows but
        // adds the fragment only once.
        viewModel.showMap.observe(viewLifecycleOwner) { showMap ->
            listContainer.visible(!showMap)
            mapContainer.visible(showMap)
            if (showMap) addMap()
        }
        mapViewModel.isLoading.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.mapProgress).visible(it) }
        mapViewModel.validateButtonEnabled.observe(viewLifecycleOwner) { validateButton.isEnabled = it }
        mapViewModel.geoLocalizedText.observe(viewLifecycleOwner) { geoLocalizedText.text = it }
        // getContentIfNotHandled yields the content only on the first read, so the toast appears
        // once per event; a null event shows nothing.
        mapViewModel.addressNotPreciseEnough.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { requireContext().toast(R.string.search_address_not_precise) }
        }
        // The point under the pin is picked like a place of the list.
        validateButton.setOnClickListener { mapViewModel.getMapAddress()?.let { viewModel.onSearchItemClick(it) } }
        view.findViewById<ImageView>(R.id.myPositionButton).setOnClickListener { mapViewModel.animateToUserPosition() }
    }

    /** Back on the map goes back to the list, unless the list is forbidden. */
    override fun onBackPressed(): Boolean {
        // hideMap may leave the map shown; in that case the press falls through to the super call.
        // Once the map is hidden, the method returns false without calling super.
        if (viewModel.mapShowed) {
            viewModel.hideMap()
            if (!viewModel.mapShowed) return false
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset with the view so that, when a new view shows the map, addMap adds a fresh map
        // fragment.
        mapAdded = false
    }

    private fun addMap() {
        if (mapAdded) return
        mapAdded = true
        // The map fragment comes from this fragment's Koin scope by its qualifier and is placed in
        // R.id.map; mapViewModel is passed as the callback of getMapAsync.
        val mapFragment: Fragment = getDefaultScope().get(named(SupportMapFragment.QUALIFIER))
        NestedFragmentBuilder(childFragmentManager, false).apply {
            (fragment(mapFragment, R.id.map) as SupportMapFragment).getMapAsync(mapViewModel)
        }.build()
    }

    /** The menu of a recent place: add it to the favourites, or delete it from the history. */
    private fun showRecentItemMenu(item: SearchItem.Place) = popup(item) { menu ->
        menu.add(Menu.NONE, R.id.add_favorite_destination, Menu.NONE, R.string.search_add_to_favorites)
            .setOnMenuItemClickListener { viewModel.addToFavoriteDestination(item); true }
        menu.add(Menu.NONE, R.id.delete, Menu.NONE, R.string.delete)
            .setOnMenuItemClickListener { viewModel.deleteRecentItem(item); true }
    }

    private fun showFavoriteItemMenu(item: SearchItem.Place) = popup(item) { menu ->
        menu.add(Menu.NONE, R.id.delete, Menu.NONE, R.string.delete)
            .setOnMenuItemClickListener { viewModel.deleteFavoriteItem(item); true }
    }

    /** A menu anchored on the row's more button. */
    private fun popup(item: SearchItem.Place, fill: (Menu) -> Unit) {
        // No menu opens when the row is not on screen or the item has left the list.
        val anchor = rowOf(item) ?: return
        PopupMenu(requireContext(), anchor).apply { fill(menu) }.show()
    }

    private fun rowOf(item: SearchItem.Place): View? {
        val list = view?.findViewById<RecyclerView>(R.id.searchList) ?: return null
        // indexOf compares by equals and gives -1 for a missing item, which takeIf turns into
        // null.
        val position = adapter.items?.indexOf(item)?.takeIf { it >= 0 } ?: return null
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, for instance
        // one scrolled off the screen.
        return list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById(R.id.more)
    }

    /** The last trips searched, newest first, under a header. */
    private fun showLastTrips(list: RecyclerView) {
        val adapter = ListDelegationAdapter(
            LastTripSearchSectionAdapterDelegate(requireActivity()),
            LastTripSearchLastTripAdapterDelegate(requireActivity()) { row -> onLastTripClicked(list, row) }
        )
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val context = requireContext().applicationContext
        // The load is tied to the view's lifecycle, so it is cancelled if the view is destroyed.
        // The lock keeps the fetch and the read of the manager from interleaving with other code
        // that synchronizes on it.
        viewLifecycleOwner.lifecycleScope.launch {
            val trips = withContext(Dispatchers.IO) {
                synchronized(lastTripSearchManager) {
                    lastTripSearchManager.fetchTripSearches(context)
                    lastTripSearchManager.getLastSearches(LAST_TRIPS)
                }
            }
            val rows = trips.map { LastTripSearchAdapterItem(LastTripSearchAdapterItem.TYPE_LAST_TRIP, it) }
            // The header is added only above trips: 0 trips leave an empty list, while 3 trips
            // give 4 rows.
            adapter.items = if (rows.isEmpty()) rows else listOf(LastTripSearchAdapterItem(getString(R.string.history))) + rows
            adapter.notifyDataSetChanged()
            // The item count was 0 until now, so visibility is recomputed with the loaded rows.
            updateLastTrips()
        }
    }

    /** The last trips show while the destination of a trip is not typed yet. */
    private fun updateLastTrips() {
        val view = view ?: return
        val list = view.findViewById<RecyclerView>(R.id.lastTripsList)
        val typed = view.findViewById<EditText>(R.id.searchEditText).text.isNotEmpty()
        // For example, while picking a destination, an empty field and 4 rows show the list;
        // typing one letter, or an empty list, hides it.
        list.visible(pickingTripDestination && !typed && (list.adapter?.itemCount ?: 0) > 0)
    }

    /**
     * The row's trip searched again, leaving now: the search closes and the route screen opens
     * with it; "my position" is where the user is now.
     */
    private fun onLastTripClicked(list: RecyclerView, row: View) {
        @Suppress("UNCHECKED_CAST")
        val items = (list.adapter as ListDelegationAdapter<List<LastTripSearchAdapterItem>>).items ?: return
        // A row that is no longer bound gives NO_POSITION (-1), for which getOrNull returns null
        // and nothing opens.
        val trip = items.getOrNull(list.getChildAdapterPosition(row))?.parameter ?: return
        val navController = requireActivity().tryFindNavController() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // A destination with no data, or in MY_POSITION mode, becomes the user's location; if
            // that location is null, the tap does nothing.
            val to = trip.to.data?.takeIf { trip.to.mode != POI.POIMode.MY_POSITION }?.let { trip.to.toNewPoi() }
                ?: requireContext().getUserLocation(null, get()) ?: return@launch
            // The origin is resolved the same way, passing the resolved destination to
            // getUserLocation; a null result also ends the launch.
            val from = trip.from.data?.takeIf { trip.from.mode != POI.POIMode.MY_POSITION }?.let { trip.from.toNewPoi() }
                ?: requireContext().getUserLocation(to, get()) ?: return@launch
            // The via is optional: with no via data, the request has an empty viaList.
            val via = trip.via?.data?.let { trip.via.toNewPoi() }
            val request = JourneyRequest(
                from = JourneyRequest.From(from),
                to = JourneyRequest.To(to),
                viaList = listOfNotNull(via?.let { JourneyRequest.Via(it) })
            )
            // the caller waits for no place: the trip goes to the route screen
            Search.searchListener = null
            // The search screen is popped first, and then the route screen is opened with the
            // request under Feature.Route.INTENT_PARAM.
            navController.popBack()
            navController.navigateToFeatureFragment(Feature.Route.ROUTE_FRAGMENT, bundleOf(Feature.Route.INTENT_PARAM to request))
        }
    }

    private fun View.visible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    private companion object {
        /** The search modes that ask where a trip goes. */
        val TRIP_MODES = listOf(Search.SearchMode.BOTH.name, Search.SearchMode.DESTINATION.name)
        /**
         * At most this many trips are read, so the list has at most 4 rows including the header.
         */
        const val LAST_TRIPS = 3
    }
}
