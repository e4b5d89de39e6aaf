/*
 * Hosts a pager of per-mode list tabs above a collapsible map and keeps the map markers in step
 * with the selected tab. buildAdapter builds the tabs from configured layout names, skipping
 * unknown ones, and makes the first tab current. onViewCreated then attaches the map, the search
 * field and a page listener. When the map reports it is ready, and on each page change, updateMap
 * observes the view model's place data for the current mode and redraws the markers, or hides the
 * map for the car traffic tab. Search text is sent to the view model as a filter for the current
 * mode.
 */
package com.`is`.android.views.othermodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.GoogleMap
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.instantbase.model.Place
import com.calberio.log.Timber
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.databinding.OthermodesFragmentBinding
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.views.base.NotImplementedFragment
import com.`is`.android.views.base.fragments.GenericLegacyMapFragment
import com.`is`.android.views.map.MoveMap
import com.`is`.android.views.thematicmap.ui.ThematicMapFragment
import com.ncapdevi.fragnav.ToolbarOptions

import org.koin.androidx.viewmodel.ext.android.viewModel

class OtherModesTabFragment : ViewPagerTabFragment(), GenericLegacyMapFragment.MapViewCreatedListener, SearchView.OnQueryTextListener,
    SearchView.OnCloseListener {
    /**
     * Assigned in buildAdapter; the page listener reads its tabs to find the newly selected mode.
     */
    private lateinit var adapter: ModesAdapter
    private var mRootView: View? = null
    private var moveMap: MoveMap? = null
    /**
     * Shared by the page listener, updateMap and the search callbacks as the key into the view
     * model's data. Its Bike default is replaced by the first configured tab in buildAdapter.
     */
    private var currentTabMode: OtherModesTab = OtherModesTab.Bike
    private val viewModel: OtherModeViewModel by viewModel()
    private var binding: OthermodesFragmentBinding by autoClearedValue()

    override fun hasToolbar(): ToolbarOptions =
        ToolbarOptions.Builder()
            .setTitle(getString(R.string.menu_item_carsharing))
            .build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is set before the base class builds the view, and the binding below is bound
        // to that root.
        setLayout(R.layout.othermodes_fragment)
        mRootView = super.onCreateView(inflater, container, savedInstanceState)
        binding = OthermodesFragmentBinding.bind(mRootView!!)
        return mRootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initMap()
        binding.filterSearchView.apply {
            setOnQueryTextListener(this@OtherModesTabFragment)
            setOnCloseListener(this@OtherModesTabFragment)
        }

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The previous mode's observers are removed before the switch; otherwise its updates
            // would keep redrawing the map with another mode's places. The query is cleared while
            // currentTabMode still names the old tab, so any text-change callback from clearing it
            // filters the old mode.
            override fun onPageSelected(position: Int) {
                (viewModel.observableData[currentTabMode.mode] as MutableLiveData<List<Place>>?)?.removeObservers(viewLifecycleOwner)
                binding.filterSearchView.setQuery("", false)
                currentTabMode = adapter.tabs[position]
                updateMap()
            }
        })
    }

    private fun initMap() {
        // The MoveMap instance is kept in a field, so a recreated view reuses it instead of
        // creating a new one.
        if (moveMap == null) {
            moveMap = MoveMap.newInstance(this, false)
        }

        moveMap?.let {
            // commitNow attaches the map synchronously rather than queuing the transaction.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.map_fragment_container,
                    it
                )
                .commitNow()
        }
    }

    override fun buildAdapter(): ViewPagerTabFragment.NavigationAdapter {
        val tabs = mutableListOf<OtherModesTab>()

        // If the configuration has no moving layouts, tabs stays empty.
        Contents.get().network.layouts.moving?.let { names ->
            tabs.addAll(
                names.buildTabs()
            )
        }
        // The first tab becomes current, so at least one configured name must map to a known tab.
        currentTabMode = tabs[0]
        adapter = ModesAdapter(childFragmentManager,tabs)
        return adapter
    }

    /**
     * Unknown names are logged and dropped, keeping the order of the rest: ["BIKE", "FOO", "PARK"]
     * gives [Bike, Park] and one warning.
     */
    private fun List<String>.buildTabs(): List<OtherModesTab> =
        mapNotNull { name ->
            try {
                OtherModesTab.fromString(name)
            } catch (ex: IllegalArgumentException) {
                Timber.w(ex)
                null
            }
        }

    override fun setUpTabIcons() {
    }

    private inner class ModesAdapter(fm: FragmentManager, val tabs: List<OtherModesTab>) : ViewPagerTabFragment.NavigationAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // RideSharing has no branch of its own, so it falls to the else case and shows
            // NotImplementedFragment.
            return when (tabs[position]) {
                OtherModesTab.Bike   -> BikeSharingStationListFragment.newInstance(context, this@OtherModesTabFragment,BikeSharingStationListFragment::class.java)
                OtherModesTab.Park -> ParksListFragment.newInstance(context,this@OtherModesTabFragment,ParksListFragment::class.java )
                OtherModesTab.ParkAndRide -> ParkAndRideListFragment.newInstance(context, this@OtherModesTabFragment,ParkAndRideListFragment::class.java)
                OtherModesTab.Car   -> CarSharingStationListFragment.newInstance(context,this@OtherModesTabFragment,CarSharingStationListFragment::class.java)
                OtherModesTab.CarTraffic -> ThematicMapFragment()
                OtherModesTab.AirPark -> AirParksListFragment.newInstance()
                else -> NotImplementedFragment()
            }
        }

        override fun getCount(): Int = tabs.size

        override fun getPageTitle(position: Int): CharSequence {
            return getString(tabs[position].title)
        }
    }


    /**
     * Does nothing until the map exists. Exceptions from fragment transactions or layout changes
     * are caught and logged so a failed map update does not end the page change.
     */
    fun updateMap() {
        moveMap?.let {

            when(currentTabMode) {

                // This tab shows no marker map, so the map is hidden and the app bar is collapsed
                // to zero height.
                OtherModesTab.CarTraffic -> {
                    try {
                        childFragmentManager.beginTransaction().hide(it).commit()
                        binding.appBarLayout.layoutParams.height = 0
                        binding.appBarLayout.requestLayout()
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }

                else -> {
                    try {
                        // Height and visibility are restored only when returning from the car
                        // traffic tab, because that is the only case that hides the map.
                        if (it.isHidden) {
                            binding.appBarLayout.setExpanded(true)
                            binding.appBarLayout.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.roadmap_v2_map_height)
                            binding.appBarLayout.requestLayout()
                            childFragmentManager.beginTransaction().show(it).commit()
                        }

                        (viewModel.observableData[currentTabMode.mode] as MutableLiveData<List<Place>>?)?.observe(viewLifecycleOwner, { mobilists ->
                            it.clearCluster()
                            // Each emission first clears the old markers. The new list is then
                            // drawn with the current mode's icon, but only while the fragment
                            // still has a context.
                            context?.let { ctx ->
                                it.display(
                                    mobilists,
                                    currentTabMode.getMapIcon(ctx)
                                )
                            }

                            // The click listener is set again on every emission and reads
                            // currentTabMode when a marker is clicked, so it always tracks the tab
                            // that is showing.
                            it.mapView?.setOnMarkerClickListener {
                                // Only the Park, ParkAndRide and Car tabs send a tracking event;
                                // other modes track nothing.
                                when (currentTabMode) {
                                    OtherModesTab.Park -> {
                                        viewModel.sdkTagManager.track {
                                            mixpanel(Events.PARKING_MAP_MARKER.value)
                                        }
                                    }
                                    OtherModesTab.ParkAndRide -> {
                                        viewModel.sdkTagManager.track {
                                            mixpanel(Events.PARKING_MAP_RELAI.value)
                                        }
                                    }
                                    OtherModesTab.Car -> {
                                        viewModel.sdkTagManager.track {
                                            mixpanel(Events.PARKING_MAP_CARSHARE.value)
                                        }
                                    }
                                    else -> {
                                    }
                                }
                                // Returning false leaves the map's default marker-click behaviour
                                // in place.
                                false
                            }
                        })
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }
            }
        }
    }

    override fun onMapCreated(googleMap: GoogleMap) {
        // The cluster helper is set up before the first updateMap, which draws the markers through
        // the cluster.
        moveMap?.setClusterManagerHelper()
        updateMap()
    }

    /**
     * Returning false lets SearchView run its default submit action.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        viewModel.apply {
            // Every text change refilters the current mode's list, with the text first passed
            // through setNullIfBlank.
            filterList(newText?.setNullIfBlank(), currentTabMode.mode)
        }
        return false
    }

    override fun onClose(): Boolean {
        // Closing the search passes a null filter for the current mode, and returning false lets
        // SearchView carry out its default close.
        viewModel.filterList(null, currentTabMode.mode)
        return false
    }
}
