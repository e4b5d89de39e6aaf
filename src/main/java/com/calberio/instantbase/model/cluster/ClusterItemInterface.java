package com.calberio.instantbase.model.cluster;

import android.content.Context;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Map cluster item that also supplies the marker's title, snippet and icon.
 */
public interface ClusterItemInterface extends ClusterItem {
    String getMarkerTitle();

    /**
     * Snippet and icon take a Context, unlike the title.
     */
    String getMarkerSnippet(Context context);

    BitmapDescriptor getMarkerIcon(Context context);

    /** The clustering library's snippet and z-index: the markers take theirs from the methods above. */
    default String getSnippet() { return null; }

    default Float getZIndex() { return null; }
}
