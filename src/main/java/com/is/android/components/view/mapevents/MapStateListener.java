package com.is.android.components.view.mapevents;

import android.app.Activity;

import com.calberio.maps.MapKit;
import com.is.android.views.base.fragments.GenericMapFragment;

/**
 * Tells when the user starts moving the map (touched, then unsettled) and when the map comes to rest
 * after that (released, then settled). A move made by the program only settles.
 */
public abstract class MapStateListener {

    private boolean movedByUser;
    private boolean cancelled;

    public MapStateListener(MapKit mapView, GenericMapFragment mapFragment, Activity activity) {
        mapView.setOnCameraMoveStartedListener(reason -> {
            if (cancelled) {
                return;
            }
            if (reason == MapKit.OnCameraMoveStartedListener.REASON_GESTURE) {
                movedByUser = true;
                onMapTouched();
            }
            onMapUnsettled();
        });
        mapView.setOnCameraIdleListener(() -> {
            if (cancelled) {
                return;
            }
            if (movedByUser) {
                movedByUser = false;
                onMapReleased();
            }
            onMapSettled();
        });
    }

    /** Stops telling: the map's later moves reach none of the callbacks. */
    public void cancel() {
        cancelled = true;
    }

    public abstract void onMapTouched();

    public abstract void onMapReleased();

    public abstract void onMapUnsettled();

    public abstract void onMapSettled();
}
