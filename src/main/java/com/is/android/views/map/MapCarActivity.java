/*
 * Car sharing counterpart of the bike station map: an activity that reads a station id from the
 * intent, with user location off. Once the map is ready, it looks the station up in the shared car
 * sharing manager, shows its marker with the info window open and centers on it at zoom 14. The
 * toolbar title is the station name, or empty if the station cannot be found.
 */
package com.is.android.views.map;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.google.model.GoogleMarkerOptionsKt;
import com.is.android.Contents;
import com.is.android.components.overlay.CarOverlay;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.views.base.activities.GenericMapActivity;

public class MapCarActivity extends GenericMapActivity {
	public static final String INTENT_KEY_ID = "intent_key_id";

	private String id;
	private CarSharingStation car;
	private CarOverlay carOverlay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Intent i = getIntent();
        if (i != null) {
        	Bundle extras = i.getExtras();
        	if (extras != null) {
        		id =  extras.getString(INTENT_KEY_ID);
        	}
        }
        super.onCreate(savedInstanceState);
		carOverlay = new CarOverlay(this);
		setUseLocation(false);
		setShowUserLocationOnNextUpdate(false);
	}

	@Override
	public void onMapReady(GoogleMap googleMap){
		super.onMapReady(googleMap);
		loadStop();
	}

	public void loadStop() {
		if (id != null) {
			car = Contents.get().getCarSharingStationManager().getCarById(id);
			if (car != null) {
				carOverlay.addItem(car);
				// This station is the first item added to the overlay, so marker item 0 refers to
				// it.
				getMapView().addMarker(GoogleMarkerOptionsKt.toGoogle(carOverlay.getMarkerItem(0))).showInfoWindow();
				goToLatLngPosition(LocationExtKt.toModel(car.getPosition()), 14);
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
			final CarSharingStation station = Contents.get().getCarSharingStationManager().getCarById(id);
			if (station != null) {
				return station.getName();
			}
		}
		return "";
	}
}
