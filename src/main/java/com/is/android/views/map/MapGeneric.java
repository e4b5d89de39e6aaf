/*
 * Map fragment that only adds factory methods: both set lite mode and the map-created callback,
 * the first with a fixed zoom of 14 and the second with initial bounds and a zoom chosen by the
 * caller.
 */
package com.is.android.views.map;

import com.calberio.maps.model.LatLngBounds;
import com.is.android.views.base.fragments.GenericMapFragment;

public class MapGeneric extends GenericMapFragment {

    public static MapGeneric newInstance(GenericMapFragment.MapViewCreatedListener callback, boolean liteMode) {
        MapGeneric fragment = new MapGeneric();
        fragment.setLiteMode(liteMode);
        fragment.setCallback(callback);
        fragment.setZoom(14);
        return fragment;
    }

    public static MapGeneric newInstance(GenericMapFragment.MapViewCreatedListener callback, boolean liteMode, LatLngBounds bounds, int zoom) {
        MapGeneric fragment = new MapGeneric();
        fragment.setLiteMode(liteMode);
        fragment.setCallback(callback);
        fragment.setInitBounds(bounds);
        fragment.setZoom(zoom);
        return fragment;
    }
}
