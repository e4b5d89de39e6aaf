/*
 * Shows one bike sharing station on a map, chosen by the id passed in the launching intent.
 * onCreate stores the id and turns off user location tracking. Once the map is ready, loadStop
 * looks the station up in the shared manager, draws its marker with the info window open and moves
 * the camera to it at zoom 14. The toolbar title repeats the same lookup and falls back to an
 * empty string.
 */
package com.is.android.views.map;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.google.model.GoogleMarkerOptionsKt;
import com.is.android.Contents;
import com.is.android.components.overlay.BikeOverlay;
import com.is.android.domain.network.location.bikesharingstation.BikeSharingStationManager;
import com.is.android.views.base.activities.GenericMapActivity;
import com.is.android.views.base.fragments.GenericMapFragment;

public class MapBikes extends GenericMapActivity {
	public static final String INTENT_KEY_ID = "intent_key_id";

	private String id;
	private BikeSharingStation bike;
	private BikeOverlay bikeOverlay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// id stays null when there is no intent, no extras or no entry under INTENT_KEY_ID;
		// loadStop then draws nothing and the title is empty.
		Intent i = getIntent();
        if (i != null) {
        	Bundle extras = i.getExtras();
        	if (extras != null) {
        		id = extras.getString(INTENT_KEY_ID);
        	}
        }
        getMapOptions();
        super.onCreate(savedInstanceState);

		setUseLocation(false);
		setShowUserLocationOnNextUpdate(false);
        bikeOverlay = new BikeOverlay(this);
	}

	@Override
	public void onMapReady(GoogleMap googleMap){
		super.onMapReady(googleMap);
		loadStop();
	}

	@Override
	protected GenericMapFragment.MapOptions getMapOptions() {
		GenericMapFragment.MapOptions mapOptions = new GenericMapFragment.MapOptions();
		mapOptions.setBottomBarActive(false);
		return mapOptions;
	}

	public void loadStop() {
		if (id != null) {
			bike = Contents.get().getBikeSharingStationManager().getBikeById(id);
			if (bike != null) {
				bikeOverlay.addItem(bike);
				// This station is the first item added to the overlay, so marker item 0 refers to
				// it.
				getMapView().addMarker(GoogleMarkerOptionsKt.toGoogle(bikeOverlay.getMarkerItem(0))).showInfoWindow();
				goToLatLngPosition(LocationExtKt.toModel(bike.getPosition()), 14);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public String getTitleToolbar() {
		if(id != null) {
			final BikeSharingStationManager manager = Contents.get().getBikeSharingStationManager();
			if (manager != null) {
				final BikeSharingStation station = manager.getBikeById(id);
				if(station != null) {
					return station.getName();
				}
			}
		}
		return "";
	}
}
