/*
 * Wraps a map-utils ClusterManager bound to one GoogleMap and installs a ClusterRenderer on it at
 * construction. Callers pass the full item list to updateCluster, which replaces the manager's
 * items, reclusters at once and sets a camera listener that reclusters again after every camera
 * change. setMarkerIcon passes a drawable through to the renderer's reusable views.
 */
package com.is.android.components.cluster;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;

import java.util.List;

public class ClusterManagerHelper<T extends ClusterItem> {

    private ClusterManager<ClusterItemInterface> clusterManager;
    private GoogleMap map;

    private ClusterRenderer clusterRenderer;

    public ClusterManagerHelper(final Context context, final GoogleMap gMap) {
        this.map = gMap;
        this.clusterManager = new ClusterManager<>(context, map);

        this.clusterRenderer = new ClusterRenderer(context, map, clusterManager);
        // Replaces the library's default renderer, so every marker and cluster goes through
        // ClusterRenderer's hooks.
        this.clusterManager.setRenderer(clusterRenderer);
    }

    public ClusterManager<ClusterItemInterface> getClusterManager() {
        return clusterManager;
    }

    public ClusterManager updateCluster(List<ClusterItemInterface> data) {

        // Clearing first makes each call a full replacement; items from an earlier update do not
        // pile up.
        clusterManager.clearItems();
        clusterManager.addItems(data);

        // Setting the listener replaces any earlier one, so repeated updates still leave a single
        // camera listener on the map.
        map.setOnCameraChangeListener(cameraPosition -> clusterManager.cluster());

        // Clusters immediately so the new items show without waiting for the camera to move.
        clusterManager.cluster();

        return clusterManager;
    }

    //*************************************
    //Clusters View
    //*************************************

    public void setMarkerIcon(Drawable drawable) {
        clusterRenderer.setMarkerIcon(drawable);
    }

}
