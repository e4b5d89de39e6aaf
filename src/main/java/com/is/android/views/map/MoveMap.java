/*
 * Map fragment that shows a list of places as clustered markers. setClusterManagerHelper must be
 * called while the fragment is attached; until then display still clears the map and fits the
 * camera but draws no clusters. display replaces whatever was shown, keeps the places' coordinates
 * for later re-centering, and passes the places and icon to the cluster helper. The center action
 * fits the camera to those kept coordinates again.
 */
package com.is.android.views.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calberio.instantbase.model.Place;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.is.android.R;
import com.is.android.components.cluster.ClusterManagerHelper;
import com.is.android.tools.MapTools;
import com.is.android.views.base.fragments.GenericLegacyMapFragment;

import java.util.ArrayList;
import java.util.List;

public class MoveMap extends GenericLegacyMapFragment implements GenericLegacyMapFragment.OnGenericMapActions {
    private ClusterManagerHelper clusterManagerHelper;
    private List<LatLng> allPoints;

    public static MoveMap newInstance(MapViewCreatedListener callback, boolean liteMode) {
        MoveMap mapViewFragment = new MoveMap();
        mapViewFragment.setCallback(callback);
        mapViewFragment.setLiteMode(liteMode);
        return mapViewFragment;
    }

    public static MoveMap newInstance(Context context, MapViewCreatedListener callback, boolean liteMode) {
        MoveMap mapViewFragment = new MoveMap();
        mapViewFragment.setCallback(callback);
        mapViewFragment.setLiteMode(liteMode);
        return mapViewFragment;
    }

    public void setClusterManagerHelper() {
        if (isAdded()) {
            clusterManagerHelper = new ClusterManagerHelper<>(getActivity(), getMapView());
            this.setOnActionsListener(this);
        }
    }

    public <T extends Place> void display(List<T> places, Drawable markerIcon){
        // Without a map view nothing changes, and allPoints keeps the coordinates from the
        // previous display.
        if (getMapView() == null) {
            return;
        }
        getMapView().clear();
        allPoints = getLatLngs(places);
        centerMap();
        setCluster(places, markerIcon);
    }

    private void centerMap() {
        // allPoints is null until display runs, so centering does nothing before display.
        if (allPoints != null && !allPoints.isEmpty() && getMapView() != null && getActivity() != null) {
            MapTools.centerMap(allPoints, getMapView(), false, getActivity().getResources().getDimensionPixelSize(R.dimen.default_padding_level));
        }
    }

    private void setCluster(List<? extends Place> clusterItems, Drawable icon) {
        if(clusterManagerHelper !=null) {
            clusterManagerHelper.setMarkerIcon(icon);
            clusterManagerHelper.updateCluster(clusterItems);
        }
    }

    private List<LatLng> getLatLngs(List<? extends Place> places) {
        List<LatLng> latLngList = new ArrayList<>();
        if (places != null) {
            for (Place place : places) {
                // Skip places without real coordinates (lat or lon at zero)
                if (Math.abs(place.getLat() - 0) > 1.0E-7f && Math.abs(place.getLon() - 0) > 1.0E-7f) {
                    latLngList.add(LocationExtKt.toModel(place.getPosition()));
                }
            }
        }
        return latLngList;
    }

    public void clearCluster(){
        // Clears the drawn map and the cluster items; if the helper was never set, only the map is
        // cleared.
        if(getMapView() != null) getMapView().clear();
        if(clusterManagerHelper!=null){
            clusterManagerHelper.getClusterManager().clearItems();
        }
    }

    @Override
    public void onCenterActionClick() {
        centerMap();
    }
}
