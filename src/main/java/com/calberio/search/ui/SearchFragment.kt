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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.features.Search
import com.calberio.maps.SupportMapFragment
import com.calberio.sdk.result.EventObserver
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.`is`.android.sharedextensions.toast
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.tryFindNavController
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.qualifier.named

/**
 * The place search screen, opened by name from [Search] with the arguments
 * [Search.INTENT_SEARCH_MODE], [Search.INTENT_ORIGIN_POI] and [Search.INTENT_DESTINATION_POI].
 * The list searches places by text among the recent places, the favourites and the server's
 * places; the map picks a point and geocodes it. The places chosen go back through
 * [Search.searchListener] and the screen closes.
 */
class SearchFragment : NavigationFragment() {

    internal val viewModel: SearchViewModel by stateViewModel(state = { arguments ?: Bundle() })
    internal val mapViewModel: SearchMapViewModel by stateViewModel(state = { arguments ?: Bundle() })

    private lateinit var adapter: AsyncListDifferDelegationAdapter<SearchItem>
    private var mapAdded = false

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
        searchEditText.doAfterTextChanged { text -> if (!settingText) viewModel.onTextChanged(text ?: "") }
        view.findViewById<ImageView>(R.id.clearButton).setOnClickListener { viewModel.onClearButtonClick() }
        viewModel.searchEditText.observe(viewLifecycleOwner) {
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
        viewModel.animateToOrigin.observe(viewLifecycleOwner, EventObserver { viewModel.updateSearchMode(CurrentSearchMode.ORIGIN) })
        viewModel.closeViewEvent.observe(viewLifecycleOwner, EventObserver {
            Search.searchListener?.onPoisSelected(viewModel.origin?.toPoi(), viewModel.destination?.toPoi())
            // Shown over a screen that has no navigation (see Search), it leaves through the back stack.
            requireActivity().tryFindNavController()?.popBack() ?: parentFragmentManager.popBackStack()
        })

        viewModel.showMap.observe(viewLifecycleOwner) { showMap ->
            listContainer.visible(!showMap)
            mapContainer.visible(showMap)
            if (showMap) addMap()
        }
        mapViewModel.isLoading.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.mapProgress).visible(it) }
        mapViewModel.validateButtonEnabled.observe(viewLifecycleOwner) { validateButton.isEnabled = it }
        mapViewModel.geoLocalizedText.observe(viewLifecycleOwner) { geoLocalizedText.text = it }
        mapViewModel.addressNotPreciseEnough.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { requireContext().toast(R.string.search_address_not_precise) }
        }
        // The point under the pin is picked like a place of the list.
        validateButton.setOnClickListener { mapViewModel.getMapAddress()?.let { viewModel.onSearchItemClick(it) } }
        view.findViewById<ImageView>(R.id.myPositionButton).setOnClickListener { mapViewModel.animateToUserPosition() }
    }

    /** Back on the map goes back to the list, unless the list is forbidden. */
    override fun onBackPressed(): Boolean {
        if (viewModel.mapShowed) {
            viewModel.hideMap()
            if (!viewModel.mapShowed) return false
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapAdded = false
    }

    private fun addMap() {
        if (mapAdded) return
        mapAdded = true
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
        val anchor = rowOf(item) ?: return
        PopupMenu(requireContext(), anchor).apply { fill(menu) }.show()
    }

    private fun rowOf(item: SearchItem.Place): View? {
        val list = view?.findViewById<RecyclerView>(R.id.searchList) ?: return null
        val position = adapter.items?.indexOf(item)?.takeIf { it >= 0 } ?: return null
        return list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById(R.id.more)
    }

    private fun View.visible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
