/*
 * Map fragment that draws a set of stop points, optionally with a path, and bounces the selected
 * stop's marker. The overlay and path can come through newInstance or the setters at any time: the
 * setters draw at once if the map view exists, and otherwise the callback installed in
 * onCreateView and onMapReady draw them later. Drawing adds the markers, starts the bounce on the
 * selected one and fits the camera, and the center action repeats the fit. A Handler-driven
 * runnable keeps the bounce going until the fragment detaches.
 */
package com.is.android.views.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.maps.MapKit;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.Marker;
import com.is.android.components.overlay.StopPointOverlay;
import com.is.android.components.view.ParcelableArrayListLatLng;
import com.is.android.tools.MapTools;
import com.is.android.views.base.fragments.GenericMapFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapStops extends GenericMapFragment<StopPoint> implements GenericMapFragment.OnGenericMapActions {
    private Handler handler;
    private ParcelableArrayListLatLng pathListLatLng;
    private Runnable runnable;
    private StopPointOverlay stopOverlay;
    private List<LatLng> points;
    private MapViewCreatedListener mapCreatedListener;

    public static MapStops newInstance(MapViewCreatedListener callback, boolean liteMode) {
        MapStops mapViewFragment = new MapStops();
        // The listener goes in its own field rather than through setCallback, because onCreateView
        // installs its own callback that draws the overlay and then forwards to this listener.
        mapViewFragment.mapCreatedListener = callback;
        mapViewFragment.setLiteMode(liteMode);
        return mapViewFragment;
    }

    public static MapStops newInstance(MapViewCreatedListener callback, boolean liteMode, List<LatLng> points) {
        MapStops mapViewFragment = new MapStops();
        mapViewFragment.mapCreatedListener = callback;
        mapViewFragment.setLiteMode(liteMode);
        mapViewFragment.setPoints(points);
        return mapViewFragment;
    }

    public static MapStops newInstance(MapViewCreatedListener callback, boolean liteMode, StopPointOverlay stopPlaces) {
        MapStops mapViewFragment = new MapStops();
        mapViewFragment.mapCreatedListener = callback;
        mapViewFragment.setLiteMode(liteMode);
        mapViewFragment.setStopOverlay(stopPlaces);
        mapViewFragment.setZoom(15);
        mapViewFragment.setInitBounds(stopPlaces.getBounds());
        return mapViewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View container_view = super.onCreateView(inflater, container, savedInstanceState);
        // The overlay is drawn once the map view exists, then the callback given to newInstance
        // gets the map.
        setCallback(map -> {
            showOverlay();
            if (mapCreatedListener != null) {
                mapCreatedListener.onMapCreated(map);
            }
        });
        return container_view;
    }

    public void setStopOverlay(StopPointOverlay plcs) {
        stopOverlay = plcs;
        if (getMapView() != null) {
            showOverlay();
        }
    }

    public void setStopOverlayAndPath(StopPointOverlay plcs, ParcelableArrayListLatLng pathList) {
        stopOverlay = plcs;
        pathListLatLng = pathList;
        if (getMapView() != null) {
            showOverlay();
        }
    }

    @Override
    public void onMapReady(MapKit map){
        super.onMapReady(map);
        this.setOnActionsListener(this);
        this.showActionsContainer();
        this.showOverlay();
    }

    private void showOverlay() {
        // getResources, used when centering, needs an attached fragment, so a call before attach
        // or after detach does nothing.
        if (!isAdded()) {
            return;
        }
        if (stopOverlay != null && stopOverlay.size() > 0) {
            Map<?, Marker> map = MapTools.addMarkers(stopOverlay, getMapView());
            // A negative selected index means no stop is selected, so no bounce starts.
            if (stopOverlay.getIndexMarkerSelected() >= 0) {
                animMarkerSelected(map.get(stopOverlay.getItemIdByIndex(stopOverlay.getIndexMarkerSelected())));
            }
        }
        centerOnOverlayBounds();
    }

    private void removeCallbacks() {
        // runnable is only set by animMarkerSelected, which also creates handler, so handler is
        // non-null here; clearing the map also removes the bounced marker.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            getMapView().clear();
        }
    }

    private void animMarkerSelected(final Marker marker) {
        if (handler == null) {
            handler = new Handler();
        }
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        // Cancelling the previous runnable keeps a single bounce loop running, so selecting
        // another marker stops the old bounce.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        // Bounces the selected marker by moving its anchor, restarting once the bounce ends
        runnable = new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Elapsed time is scaled so 600 ms is one unit of interpolator input: at 300 ms t
                // is 0.5 and the anchor y is 1.1; at 600 ms t is 1 and the anchor y is 1.2. Past
                // that, the cosine-shaped interpolator falls back toward 0. Frames are posted
                // every 16 ms.
                float t = interpolator.getInterpolation((float) elapsed / 600);
                float u = Math.max(t, 0);
                marker.setAnchor(0.5f, 1f + 0.2f * u);
                if (u > 0.0) {
                    handler.postDelayed(this, 16);
                } else {
                    animMarkerSelected(marker);
                }
            }
        };
        handler.post(runnable);
    }

    private void centerOnOverlayBounds() {
        // Padding is a tenth of the screen width, for example 108 px on a 1080 px wide screen.
        int padding = (int) (getResources().getDisplayMetrics().widthPixels * 0.1);
        final List<LatLng> listPoints = new ArrayList<>();
        // With a path, stops and path are fitted together; without one, the stops alone are
        // fitted, or the given points are centered at zoom 15 when there are no stops; otherwise
        // the camera is left unchanged.
        if (pathListLatLng != null && !pathListLatLng.isEmpty()) {
            if (stopOverlay != null && stopOverlay.size() > 0) {
                listPoints.addAll(stopOverlay.getAllDataPosition());
            }
            listPoints.addAll(pathListLatLng);
            MapTools.centerMap(listPoints, getMapView(), true, padding);
        } else {
            if (stopOverlay != null && stopOverlay.size() > 0) {
                MapTools.centerMap(stopOverlay.getAllDataPosition(), getMapView(), false, padding);
                // When the fit leaves the camera zoomed in past 15, for example around a single
                // stop, zoomToPosition is applied to the center of the stops' bounds.
                if (getMapView().getCameraPosition().getZoom() > 15.0f) {
                    MapTools.zoomToPosition(stopOverlay.getBounds().getCenter(), getMapView(), false);
                }
            } else if (this.points != null && !this.points.isEmpty()) {
                goToLatLngPosition(MapTools.getBounds(this.points).getCenter(), 15);
            }
        }
    }

    public void setPoints(List<LatLng> points){
        this.points = points;
    }

    @Override
    public void onCenterActionClick() {
        if (!isAdded()) {
            return;
        }
        centerOnOverlayBounds();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        removeCallbacks();
    }
}
