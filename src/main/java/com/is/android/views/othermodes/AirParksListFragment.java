/*
 * Shows the parks of the first known airport both as a list and as markers on a child map
 * fragment, and opens a park's detail screen from a row or a marker click. setData fills the
 * shared parks list and the adapter; when the airport manager has no data yet, it asks for it
 * first. The map's loaded callback and setData both draw markers, but only once both the list and
 * a loaded map exist, so whichever finishes second does the drawing. The marker map kept from
 * drawing lets a clicked marker be turned back into a park id.
 */
package com.is.android.views.othermodes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airpark;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.maps.model.Marker;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.overlay.ParksOverlay;
import com.is.android.data.local.ManagerInterface;
import com.is.android.domain.network.location.airport.AirportManager;
import com.is.android.tools.MapTools;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;
import com.is.android.views.base.fragments.GenericMapFragment;
import com.is.android.views.base.fragments.GenericRecyclerViewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirParksListFragment extends GenericRecyclerViewFragment<Airpark> implements GenericMapFragment.MapViewCreatedListener,
        MapKit.OnMarkerClickListener, GenericMapFragment.OnGenericMapActions,
        GenericRecycleViewAdapter.OnItemClickListener {

    private AirParksAdapter adapterPark;
    private ParksOverlay airParkOverlay;
    /**
     * Filled by MapTools.addMarkers on each draw; its keys are compared with park ids when a
     * marker is clicked.
     */
    private Map<String, Marker> markers;
    private GenericMapFragment mapFragment;
    private List<Airpark> parks = new ArrayList<>();
    /**
     * Null until the map reports it has loaded; setData uses it to tell whether it may draw
     * markers now.
     */
    private MapKit loadedMap;

    public AirParksListFragment() {
    }

    public static AirParksListFragment newInstance() {
        return new AirParksListFragment();
    }

    @LayoutRes
    @Override
    protected int getLayout() {
        return R.layout.airpark_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter must exist before setData, which pushes the parks into it.
        adapterPark = new AirParksAdapter(this);
        buildAdapter(adapterPark);
        // Cleared so that a view created again does not draw on the previous view's map before the
        // new map loads.
        loadedMap = null;
        setData();

        airParkOverlay = new ParksOverlay(getContext());
        markers = new HashMap<>();

        mapFragment = GenericMapFragment.newInstance(this, false, true);
        mapFragment.setOnActionsListener(this);
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.airport_park_map_container, mapFragment)
                .commit();

        return view;
    }

    void setData() {
        AirportManager airportManager = Contents.get().getAirportManager();
        if (airportManager.hasAirports()) {
            // Takes only the first airport.
            parks = airportManager.getAirports().get(0).getParks();
            adapterPark.update(parks);
            // When data arrives after the map has loaded, this is the only place markers get
            // drawn.
            if (loadedMap != null) showParksOnMap(loadedMap);
        } else {
            // The airports are asked for when their parks first show; the list fills once they come.
            airportManager.callAirports(getContext(), new ManagerInterface() {
                @Override
                public void onDataReady() {
                    // The fragment may have been detached while waiting, so the list is only
                    // refreshed while it is still added.
                    if (isAdded() && airportManager.hasAirports()) setData();
                }

                @Override
                public void onDataError(Exception error) {
                    Timber.w(error);
                }

                @Override
                public void onDataEmpty() {
                }
            });
        }
    }


    private Park onSelectedPark(int position) {
        return adapterPark.getItem(position);
    }


    @Override
    public void onMapCreated(final MapKit googleMap) {
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);

        googleMap.setOnMapLoadedCallback(() -> {
            // Stored before drawing so that a later setData call draws onto this map too.
            loadedMap = googleMap;
            showParksOnMap(googleMap);

            mapFragment.getMapView().setOnMarkerClickListener(AirParksListFragment.this);

        });
    }

    private void showParksOnMap(MapKit googleMap) {
        // The overlay is emptied before each draw, since drawing runs both from the map callback
        // and from setData.
        airParkOverlay.clearMarker();
        airParkOverlay.clear();

        for (final Airpark item : parks) {
            airParkOverlay.addItem(item, item.getParkIconColor(ISApp.applicationContext));
        }
        markers = MapTools.addMarkers(airParkOverlay, googleMap);
        MapTools.goToOverlayItems(airParkOverlay, googleMap, getActivity()
                .getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap), -1, true);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        final String id = findIdByMarker(marker);
        Airpark airpark = null;
        // The loop has no break, so if several parks share the id, the last match is opened.
        for (Airpark airParkId : parks) {
            if (airParkId.getId().equals(id)) {
                airpark = airParkId;
            }
        }

        if (null != airpark) {
            ParkInfoActivity.launchActivityWithParkSelected(getActivity(), airpark);
        }
        return false;
    }

    /**
     * Finds the key whose marker equals the clicked one by walking the entries; an empty string
     * comes back when the map is null or does not hold the marker.
     */
    private String findIdByMarker(Marker marker) {
        if (markers != null && markers.containsValue(marker)) {
            for (Map.Entry<String, Marker> entry : markers.entrySet()) {
                if (marker.equals(entry.getValue())) {
                    return entry.getKey();
                }
            }
        } else {
            Timber.i("marker doesnt exist " + marker.getId());
            return "";
        }
        return "";
    }

    @Override
    public void onCenterActionClick() {
        // The map view may not be ready yet, so centring is skipped until it is.
        if (mapFragment.getMapView() != null) {
            MapTools.goToOverlayItems(airParkOverlay, mapFragment.getMapView(), getActivity().getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap), -1, true);
        }
    }


    @Override
    public void onItemClick(int position) {
        // The position is an adapter position, so the park comes from the adapter's current items
        // rather than from the parks field.
        ParkInfoActivity.launchActivityWithParkSelected(getActivity(), onSelectedPark(position));
    }
}
